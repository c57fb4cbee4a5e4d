/*
 * Shows a prompt dialog with a message, an image and confirm/cancel buttons from the dialog_camera
 * layout, and keeps the back key from closing it. onCreate sets the layout, and onStart then looks
 * up the views, sizes the prompt layout and wires the buttons. When the cancel button reports that
 * it has gone, a single-button view appears and the message is left-aligned. The listener and text
 * setters act on the buttons found in onStart, so they work only after the dialog has been shown.
 */
package com.lanlatro.epark.trinity.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DataFormatUtil;
import com.lanlatro.epark.view.Prompt_Button;

public class DialogCamera extends Dialog {
    /**
     * Kept so initView can pass it to AppUiUtil.setViewsWith.
     */
    Context context;

    /**
     * Made visible only by the cancel button's gone callback.
     */
    private View onlyOneView;
    private Prompt_Button btnSub;
    private Prompt_Button btnCal;
    private TextView tvMsg;
    public DialogCamera(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
    }

    public DialogCamera(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * The content view must be set here, because onStart looks the views up in it.
     */
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialog_camera);
    }

    /**
     * initView runs on every start, so the views are looked up and the gone listener is set again
     * each time the dialog is shown.
     */
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        View viewLinear = findViewById(R.id.prompt_layout);
        // Passes the ratio 0.9 to AppUiUtil for the prompt layout.
        AppUiUtil.setViewsWith(context, 0.9, viewLinear);

        onlyOneView = findViewById(R.id.only_one_button);
        tvMsg = (TextView) findViewById(R.id.prompt_text);
        initBtn();
    }

    private void initBtn() {
        btnSub = (Prompt_Button) findViewById(R.id.prompt_sub);
        btnCal = (Prompt_Button) findViewById(R.id.prompt_cal);
        //去掉取消按钮之后的处理
        btnCal.setButtonGoneListener(new Prompt_Button.ButtonGoneListener() {
            @Override
            public void cancelGoneCallBack() {
                // The single-button view is revealed and the message is left-aligned, with margins
                // of 66dp left, 20dp right and 20dp bottom converted to pixels.
                onlyOneView.setVisibility(View.VISIBLE);
                tvMsg.setGravity(Gravity.LEFT);
                // The cast needs tvMsg's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
                layoutParams.gravity = Gravity.LEFT;
                layoutParams.rightMargin = DataFormatUtil.setDip2px(getContext(), 20);
                layoutParams.leftMargin = DataFormatUtil.setDip2px(getContext(), 66);
                layoutParams.bottomMargin = DataFormatUtil.setDip2px(getContext(), 20);
                tvMsg.setLayoutParams(layoutParams);
            }
        });
    }


    /**
     * btnSub is null until onStart has run, so call this after show().
     */
    public void setButtonComfomOnClickListener(View.OnClickListener btnListener) {
        btnSub.setOnClickListener(btnListener);
    }

    public void setButtonCancelOnClickListener(View.OnClickListener btnListener) {
        btnCal.setOnClickListener(btnListener);
    }

    /**
     * The null check means text set before onStart is dropped without an error.
     */
    public void setCancleStr(String cancleStr) {
        if (btnCal != null) btnCal.setText(cancleStr);
    }

    public void setOkStr(String okStr){
        if (btnSub != null) btnSub.setText(okStr);
    }

    /**
     * Looks up prompt_text on each call instead of using tvMsg, so it does not depend on initView
     * having run.
     */
    public void setProgressMsg(String paramString) {
        TextView localTextView = (TextView) findViewById(R.id.prompt_text);
        if (localTextView != null)
            localTextView.setText(paramString);
    }

    public void setProgressIMG(int paramInt) {
        ImageView localImageView = (ImageView) findViewById(R.id.prompt_img);
        // Only right_icon is applied; any other resource id leaves the image as it is.
        if (paramInt == R.drawable.right_icon) {
            localImageView.setImageResource(paramInt);
        }
    }

    public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
        // Consuming the back key's release keeps it from closing the dialog.
        if (paramInt == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyUp(paramInt, paramKeyEvent);
    }

}
