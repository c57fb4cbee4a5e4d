/*
 * A general prompt dialog: optional title, reminder icon, message, and confirm and cancel buttons,
 * all looked up once from dialog_prompt in the constructor. Each setter changes one thing (text,
 * visibility, style or click action) and leaves the rest as it is. The confirm button's listener
 * can come from setBtnCallBack or from setButtonOnClickListener, and whichever is called last
 * wins.
 */
package com.lanlatro.epark.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * description：公用提示弹框（标题、提醒图标、提示语、确定/取消按钮）
 */

public class PromptDialog extends Dialog {
    private TextView txTitle;
    private ImageView imgReminder;
    private TextView txMsg;
    private Button btnSub;
    private Button btnCal;

    public PromptDialog(Context context) {
        // Shares the CustomProgressDialog style with DialogGPS.
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_prompt);
        txTitle = (TextView) findViewById(R.id.prompt_title);
        imgReminder = (ImageView) findViewById(R.id.prompt_img);
        txMsg = (TextView) findViewById(R.id.prompt_text);
        btnSub = (Button) findViewById(R.id.prompt_sub);
        btnCal = (Button) findViewById(R.id.prompt_cal);
    }

    /**
     * 标题文字
     */
    public void setMainTips(String tips) {
        txTitle.setText(tips);
    }

    /**
     * 是否显示顶部标题
     */
    public void setTopTipsStyle(boolean showTop) {
        txTitle.setVisibility(showTop ? View.VISIBLE : View.GONE);
    }

    /**
     * 提示语：字符串或资源id
     */
    public void setProgressMsg(Object msg) {
        // An Integer is taken as a string resource id, a CharSequence keeps any spans, anything
        // else is shown through String.valueOf, and null gives an empty message.
        if (msg instanceof Integer) {
            txMsg.setText((Integer) msg);
        } else if (msg instanceof CharSequence) {
            txMsg.setText((CharSequence) msg);
        } else {
            txMsg.setText(msg == null ? "" : String.valueOf(msg));
        }
    }

    /**
     * 按钮文字，为null时不改
     */
    public void setBtnName(String subName, String calName) {
        // A null name leaves that button's current text; "" empties it.
        if (subName != null) {
            btnSub.setText(subName);
        }
        if (calName != null) {
            btnCal.setText(calName);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no room.
     */
    public void setBtnVisible(boolean subVisible, boolean calVisible) {
        btnSub.setVisibility(subVisible ? View.VISIBLE : View.GONE);
        btnCal.setVisibility(calVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param submitStyle 确定按钮为实心提交样式，否则为浅色文字按钮
     * @param topTips     是否显示顶部提醒图标
     */
    public void setSubmitState(boolean submitStyle, boolean topTips) {
        // Background and text colour change together so they always match; true gives the solid
        // submit look, false the plain text look.
        if (submitStyle) {
            btnSub.setBackgroundResource(R.drawable.pub_btn_submit_selector);
            btnSub.setTextColor(getContext().getResources().getColor(R.color.dialog_btn_text));
        } else {
            btnSub.setBackgroundResource(R.drawable.dialog_btn_plain_selector);
            btnSub.setTextColor(getContext().getResources().getColor(R.color.dialog_text_plain));
        }
        // The second flag only drives the reminder icon, just as setReminderVisi does.
        setReminderVisi(topTips);
    }

    public void setBtnCallBack(View.OnClickListener subListener, View.OnClickListener calListener) {
        // Both listeners replace earlier ones; a null listener leaves that button with no action.
        btnSub.setOnClickListener(subListener);
        btnCal.setOnClickListener(calListener);
    }

    /**
     * 是否显示提醒图标
     */
    public void setReminderVisi(boolean visible) {
        imgReminder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 确定按钮的点击
     */
    public void setButtonOnClickListener(View.OnClickListener listener) {
        // Replaces a confirm listener set by setBtnCallBack if called after it.
        btnSub.setOnClickListener(listener);
    }

    /**
     * 提醒图标换成drawableRes并显示
     */
    public void setProgressIMG(int drawableRes) {
        // Also shows the icon, undoing an earlier setReminderVisi(false) or setSubmitState(...,
        // false).
        imgReminder.setImageResource(drawableRes);
        imgReminder.setVisibility(View.VISIBLE);
    }
}
