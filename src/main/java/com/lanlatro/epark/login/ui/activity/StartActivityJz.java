/*
 * Puts a protocol-acceptance gate in front of the StartActivity start-up flow. initStart shows
 * ProtocolDialog until the accept_protocol preference is true, and only then, or on acceptance,
 * does it run the parent's initStart. Declining closes the activity. Links tapped in the dialog
 * are resolved through an HtmlPresenter created after the parent's presenters.
 */
package com.lanlatro.epark.login.ui.activity;

import android.os.Bundle;

import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.dialog.ProtocolDialog;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;

public class StartActivityJz extends StartActivity{
    private final String acceptProtocol = "accept_protocol";
    private HtmlPresenter htmlPresenter;
    private ProtocolDialog mProtocolDialog;

    @Override
    public void initPresenter() {
        // The parent's presenters are set up first, then htmlPresenter for dialog links.
        super.initPresenter();
        htmlPresenter = new HtmlPresenter(this, this, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initStart() {
        SettingPreferences spf = SettingPreferences.getInstance();
        // Reads the key with a default of false, so a fresh install always shows the dialog.
        if (!spf.getData(acceptProtocol,false)) {
            if (mProtocolDialog == null) {
                mProtocolDialog = new ProtocolDialog(this, new ProtocolDialog.Callback() {
                    @Override
                    public void onCall(boolean b) {
                        if (b) {
                            spf.save(acceptProtocol, true);
                            // Qualified super from the anonymous class calls StartActivity's
                            // initStart, not this override, so the dialog is not shown again.
                            StartActivityJz.super.initStart();
                        } else
                            finish();
                    }

                    @Override
                    public void onClick(String url) {
                        if (url!=null)
                        reqHtmlAddress(url);
                    }
                });
            }
            // Shows the dialog only if it is not already visible, so repeated calls never stack
            // it.
            if (!mProtocolDialog.isShowing())
                mProtocolDialog.show();
        }else
            super.initStart();
    }
    /**
     * 请求网页地址
     */
    private void reqHtmlAddress(String url) {
        // A url tapped before htmlPresenter exists is ignored.
        if (htmlPresenter != null)
            htmlPresenter.reqHtmlAddress(url);
    }
}
