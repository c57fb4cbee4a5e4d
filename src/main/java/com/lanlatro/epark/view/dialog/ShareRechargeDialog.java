/*
 * Shows a one-off share dialog from the static factory createDialog. The factory fills the layout
 * from a promotion entity, wires the share and close buttons to the dialog they belong to, and
 * shows it at once. The dialog it returns is the one that onDestroy later closes if it is still on
 * screen.
 */
package com.lanlatro.epark.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;

/**
 * description：充值成功分享弹框（由PubDialogHelper持有，页面销毁时释放）
 */

public class ShareRechargeDialog extends Dialog {

    public ShareRechargeDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    /**
     * Shows the promotion after a recharge: the result as the title, the promotion's text, and a
     * button that shares the promotion (with the recharge id as its reference) through the
     * system's share sheet.
     */
    public static ShareRechargeDialog createDialog(final Context context, final ResPromotionEntity entity, final String type) {
        final ShareRechargeDialog dialog = new ShareRechargeDialog(context);
        // The content view must be set before the findViewById calls below, which look up the
        // views of dialog_share_recharge.
        dialog.setContentView(R.layout.dialog_share_recharge);
        ((TextView) dialog.findViewById(R.id.share_result)).setText(entity.localPromoresult);
        ((TextView) dialog.findViewById(R.id.share_content)).setText(entity.content != null ? entity.content : entity.title);
        TextView share = dialog.findViewById(R.id.share_btn);
        share.setText(entity.localPromoShareTitle);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text ends with the type passed to createDialog and the entity's refid
                // in brackets. The chooser below uses the share title as its heading.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, entity.title)
                        .putExtra(Intent.EXTRA_TEXT, entity.content + " (" + type + ":" + entity.refid + ")");
                context.startActivity(Intent.createChooser(send, entity.localPromoShareTitle));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 释放：关闭弹框
     */
    public void onDestroy() {
        // The check lets onDestroy run on a dialog that its own buttons have already closed.
        if (isShowing()) {
            dismiss();
        }
    }
}
