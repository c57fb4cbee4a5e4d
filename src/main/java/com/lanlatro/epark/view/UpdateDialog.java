/*
 * Builds a dialog from the dialog_update layout and keeps its message, its description and its two
 * buttons. Callers set the texts, and the second button's click, text and background, through the
 * setters after construction. Only btn2 gets a listener here, and hideCustomBtn1 takes btn1 out of
 * the layout.
 */
package com.lanlatro.epark.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * description：两个按钮的提示弹框（提示语、说明），用于重新登录等
 */

public class UpdateDialog extends Dialog {
    private TextView txMsg;
    private TextView txMsgDes;
    private Button btn1;
    private Button btn2;

    public UpdateDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_update);
        txMsg = (TextView) findViewById(R.id.update_msg);
        txMsgDes = (TextView) findViewById(R.id.update_msg_des);
        btn1 = (Button) findViewById(R.id.prompt_cal);
        btn2 = (Button) findViewById(R.id.prompt_sub);
    }

    /**
     * 隐藏第一个按钮
     */
    public void hideCustomBtn1() {
        btn1.setVisibility(View.GONE);
    }

    public void setProgressMsg(String msg) {
        txMsg.setText(msg);
    }

    /**
     * 说明文字，为空时隐藏
     */
    public void setProgressMsgDes(String des) {
        txMsgDes.setText(des);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the description. Any
        // other text shows it again, even after an earlier hide.
        txMsgDes.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
    }

    /**
     * 第二个按钮的点击、文字和背景
     */
    public void setButton2OnClickListener(View.OnClickListener listener, String text, int drawableRes) {
        btn2.setOnClickListener(listener);
        btn2.setText(text);
        btn2.setBackgroundResource(drawableRes);
    }
}
