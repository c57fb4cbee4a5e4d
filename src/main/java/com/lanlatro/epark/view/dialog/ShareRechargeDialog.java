package com.lanlatro.epark.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lanlatro.epark.R;

/**
 * description：充值成功分享弹框（由PubDialogHelper持有，页面销毁时释放）
 */

public class ShareRechargeDialog extends Dialog {

    public ShareRechargeDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    /**
     * 释放：关闭弹框
     */
    public void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }
}
