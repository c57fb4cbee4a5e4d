package com.lanlatro.epark.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * The recharge amount field: tells its listener when it is emptied (with its input type), when it
 * holds text, and when the text was typed so that no preset amount matches any more.
 */
public class ClearEditTextForWallet extends AppCompatEditText {
    /** Set while the presets are being cleared, so their clicks are ignored. */
    public boolean clearAll;
    private ClearEditListener clearListener;

    public ClearEditTextForWallet(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            private String before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clearListener == null)
                    return;
                if (s.length() == 0) {
                    clearListener.clearEditListen(getInputType());
                } else {
                    if (isFocused() && !s.toString().equals(before))
                        clearListener.unselectAny();
                    clearListener.haveEditListen();
                }
            }
        });
    }

    public void setClearListener(ClearEditListener clearListener) {
        this.clearListener = clearListener;
    }

    public interface ClearEditListener {
        void clearEditListen(int inputType);

        void haveEditListen();

        void unselectAny();
    }
}
