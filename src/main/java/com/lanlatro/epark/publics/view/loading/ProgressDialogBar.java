/*
 * A modal loading spinner. The constructor applies the custom style and layout, so each new
 * instance is ready for show().
 */
package com.lanlatro.epark.publics.view.loading;

import android.app.Dialog;
import android.content.Context;

import com.lanlatro.epark.R;

/**
 * description：加载中弹框（转圈），点外部不消失
 */

public class ProgressDialogBar extends Dialog {

    public ProgressDialogBar(Context context) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_progress_bar);
        setCanceledOnTouchOutside(false);
    }
}
