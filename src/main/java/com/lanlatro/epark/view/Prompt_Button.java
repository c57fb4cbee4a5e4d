package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A dialog button that tells its listener when it is hidden, so the dialog can lay out its
 * single remaining button.
 */
public class Prompt_Button extends Button {
    private ButtonGoneListener buttonGoneListener;

    /**
     * Called when the button becomes GONE.
     */
    public interface ButtonGoneListener {
        void cancelGoneCallBack();
    }

    public Prompt_Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonGoneListener(ButtonGoneListener listener) {
        this.buttonGoneListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE && buttonGoneListener != null)
            buttonGoneListener.cancelGoneCallBack();
    }
}
