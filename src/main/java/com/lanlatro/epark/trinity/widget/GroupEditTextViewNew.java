/*
 * Wraps one EditText for berth number entry. An input filter upper-cases each typed character and
 * keeps it only when it fits its position: a letter where the position is listed in charLoc, a
 * digit elsewhere. The filter also stops the text from growing past count. A text watcher passes
 * the whole text to the listener after every change. The filter reads count and charLoc on each
 * edit, so they should be set before typing.
 */
package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

/**
 * The berth number entry: a number of positions (digits, letters at the given positions); the
 * listener hears the text after each change.
 */
public class GroupEditTextViewNew extends LinearLayout {
    private final EditText editText;
    /**
     * Defaults to 6 positions; the empty charLoc means every position takes a digit.
     */
    private int count = 6;
    private List<Integer> charLoc = Arrays.asList();
    private OnInputFinishListener listener;

    /**
     * Hears the entered text.
     */
    public interface OnInputFinishListener {
        void onInputFinish(String inputStr);
    }

    public GroupEditTextViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setGravity(Gravity.CENTER);
        editText.setHint("请输入泊位号");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    // The position the character would take, counted from dstart plus the
                    // characters already kept, so a dropped character does not shift the positions
                    // after it.
                    int pos = dstart + sb.length();
                    char c = Character.toUpperCase(source.charAt(i));
                    boolean letter = charLoc.contains(pos);
                    // The left side is the length after this edit. For example, with count 6, dest
                    // "12345" and typing at the end (dstart = dend = 5), the first character gives
                    // 5 < 6 and is kept, and a second gives 6 and is dropped. With charLoc [0],
                    // typing 'a' at position 0 keeps 'A' and '1' is rejected.
                    if (dest.length() - (dend - dstart) + sb.length() < count
                            && (letter ? c >= 'A' && c <= 'Z' : c >= '0' && c <= '9'))
                        sb.append(c);
                }
                // An empty string drops the whole insert; otherwise the upper-cased, checked text
                // replaces what was typed.
                return sb.toString();
            }
        }});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null)
                    listener.onInputFinish(s.toString());
            }
        });
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.listener = listener;
    }

    public GroupEditTextViewNew setGroParkNumType(int count) {
        this.count = count;
        return this;
    }

    public GroupEditTextViewNew setGroCharLoc(Integer[] charLoc) {
        // The positions are zero-based character indices into the entered text.
        this.charLoc = Arrays.asList(charLoc);
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the state to the inner field, which is the one that takes input.
        editText.setEnabled(enabled);
    }

    /**
     * Puts the text (a berth code handed to the screen).
     */
    public void setTextStr(String text, boolean isSet) {
        // setText also runs through the input filter, so characters that do not fit are dropped,
        // and the listener hears the result.
        editText.setText(text);
    }
}
