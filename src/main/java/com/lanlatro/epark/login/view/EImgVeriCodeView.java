package com.lanlatro.epark.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picture verification code of the register screen. This flavour's registration is checked
 * by SMS code alone (RegisterPresenter), so the layout keeps the view for its binding, hidden.
 */
public class EImgVeriCodeView extends View {

    public EImgVeriCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
