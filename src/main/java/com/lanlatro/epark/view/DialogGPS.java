/*
 * A confirm/cancel dialog whose message view and two buttons are looked up once from dialog_gps in
 * the constructor. Callers then set the message, the button texts and the click actions; neither
 * button has an action until a listener is set.
 */
package com.lanlatro.epark.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * description：确认/取消弹框，默认提示开启定位权限（去设置）
 */

public class DialogGPS extends Dialog {
    private TextView txMsg;
    private Button btnCancel;
    private Button btnOk;

    public DialogGPS(Activity activity) {
        // Uses the app's CustomProgressDialog style, as PromptDialog does.
        super(activity, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_gps);
        txMsg = (TextView) findViewById(R.id.gps_msg);
        btnCancel = (Button) findViewById(R.id.gps_cancel);
        btnOk = (Button) findViewById(R.id.gps_ok);
    }

    public void setButtonCancelOnClickListener(View.OnClickListener listener) {
        // Replaces any listener set earlier on the cancel button.
        btnCancel.setOnClickListener(listener);
    }

    public void setButtonComfomOnClickListener(View.OnClickListener listener) {
        btnOk.setOnClickListener(listener);
    }

    public void setCancleStr(String text) {
        btnCancel.setText(text);
    }

    public void setOkStr(String text) {
        btnOk.setText(text);
    }

    public void setProgressMsg(String msg) {
        txMsg.setText(msg);
    }
}
