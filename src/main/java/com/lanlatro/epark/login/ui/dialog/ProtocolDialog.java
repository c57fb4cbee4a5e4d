/*
 * Shows a consent dialog whose body text embeds two clickable titles, read from string resources,
 * into a fixed template with two %s slots. onCreate builds that text and wires the two buttons,
 * and show then widens the window to 80% of the display width. Button taps report agree or decline
 * through Callback.onCall, and taps on either title report a "userprotocol" or "privacypolicy"
 * flag through Callback.onClick. None of these taps dismisses the dialog, so closing it is left to
 * the caller, for example through destroy.
 */
package com.lanlatro.epark.login.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlatro.epark.R;

public class ProtocolDialog extends Dialog implements View.OnClickListener {


    /**
     * Receives every user choice; it may be null, in which case taps on buttons and titles do
     * nothing.
     */
    private Callback callback;

    public ProtocolDialog(Context context, Callback callback) {
        super(context, R.style.CustomProgressDialog);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);

        View ok = findViewById(R.id.protocol_ok);
        // The null checks let the layout leave out either button without a crash in onCreate.
        if (ok != null)
            ok.setOnClickListener(this);

        View cancel = findViewById(R.id.protocol_cancel);
        if (cancel != null)
            cancel.setOnClickListener(this);

        // Neither the back key nor a tap outside can close the dialog, so the user has to answer
        // with a button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView content = findViewById(R.id.protocol_content);

        String userProtocol = content.getResources().getString(R.string.park_user_protocol);
        String privacyPolicy = content.getResources().getString(R.string.park_privacy_policy);

        String template = "请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，我们需要收集您的设备信息、操作日志等个人信息。您可以在“我的”中查看、变更、删除个人信息。\n您可阅读%s和%s了解详细信息。如您同意，请点击“同意”开始接受我们的服务。";
        String text = String.format(template, userProtocol, privacyPolicy);

        // indexOf gives the first occurrence, so each span covers the first place its title
        // appears in the formatted text; a title that is not found gives -1, and setSpan then
        // throws.
        int index1 = text.indexOf(userProtocol);
        int index2 = text.indexOf(privacyPolicy);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted right at its
        // edges.
        spannableStringBuilder.setSpan(new TextClickableSpan("userprotocol"), index1, index1 + userProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextClickableSpan("privacypolicy"), index2, index2 + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the titles could not be tapped.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Guarded by isShowing, so a second call, or a call before show, does nothing.
     */
    public void destroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The width is set after super.show so that it replaces the size from the dialog style; a
        // 1080 px wide display gives (int) (1080 * 0.8f) = 864 px, and the height is left as it
        // is.
        Window window = getWindow();
        if (window != null) {
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (d.getWidth() * 0.8f);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Agree maps to onCall(true) and decline to onCall(false); any other id is ignored.
            case R.id.protocol_ok:
                if (callback != null)
                    callback.onCall(true);
                break;

            case R.id.protocol_cancel:
                if (callback != null)
                    callback.onCall(false);
                break;
        }
    }

    /**
     * Marks one title inside the text and passes its flag back through Callback.onClick.
     */
    private class TextClickableSpan extends ClickableSpan {
        private String flag;

        private TextClickableSpan(String s) {
            flag = s;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only sets the colour and skips super, so ClickableSpan's default link styling,
            // including the underline, is not applied.
            ds.setColor(getContext().getResources().getColor(R.color.text_theme_01));
        }

        @Override
        public void onClick(View widget) {
            if (callback != null)
                callback.onClick(flag);
        }

    }

    /**
     * The host's hook: onCall receives the button choice, and onClick receives "userprotocol" or
     * "privacypolicy" for the title links.
     */
    public interface Callback {
        void onCall(boolean b);

        void onClick(String flag);
    }
}
