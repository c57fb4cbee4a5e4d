/*
 * Registration screen. It gathers phone, SMS code and password, and sends them only after the
 * agreement box is ticked. initPresenter builds the register presenter and gives it a message
 * timer bound to the code button. It also builds an HtmlPresenter for the agreement page, and
 * registers both extra presenters through addOtherPs. One onClick serves every button and switches
 * on the view id. Closing finishes the screen. The code button first asks the presenter whether
 * the phone already exists. Commit goes through checkMsgCode.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.login.interfaces.RegiseterContract;
import com.lanlatro.epark.login.model.RegisterModel;
import com.lanlatro.epark.login.presenter.RegisterPresenter;
import com.lanlatro.epark.login.view.EImgVeriCodeView;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.publics.helper.mvp.presenter.MsgTimerPresenter;

/**
 * Register: phone, SMS code (with its countdown), password and the agreement box; the user
 * agreement link opens its page. Started through Subclass, which picks the flavour's subclass.
 */
public class RegisterActivity extends BasisActivity<RegisterPresenter> implements RegiseterContract.IViewSub, View.OnClickListener {
    View backBtn;
    View ivHead;
    EditText etPhone;
    EditText etSecurityCode;
    EditText etPwd;
    TextView btnSecurityCode;
    EImgVeriCodeView evcView;
    CheckBox cbSave;
    TextView txRegisterUrl;
    TextView he;
    TextView park_privacy_policy;
    Button btnCommit;
    private HtmlPresenter htmlPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegisterPresenter(this, this, new RegisterModel());
        // The timer is built on btnSecurityCode, so that view must already be bound when
        // initPresenter runs.
        MsgTimerPresenter msgTimer = new MsgTimerPresenter(btnSecurityCode);
        mPresenter.addMsgTimer(msgTimer);
        addOtherPs(msgTimer);
        htmlPresenter = new HtmlPresenter(this, this, null);
        addOtherPs(htmlPresenter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // These four views share this activity as their listener, and onClick tells them apart by
        // id.
        backBtn.setOnClickListener(this);
        btnSecurityCode.setOnClickListener(this);
        txRegisterUrl.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register_close:
                finish();
                break;
            case R.id.code_btn:
                // The code button does not send a code directly; it starts with checkPhoneExist on
                // the raw phone text.
                mPresenter.checkPhoneExist(etPhone.getText().toString());
                break;
            case R.id.tx_register_url:
                // The "userprotocol" flag selects which page the HtmlPresenter asks the server
                // for.
                reqHtmlAddress("userprotocol");
                break;
            case R.id.btn_commit:
                // With the box unticked, only a message is shown and nothing is sent to the
                // server.
                if (!cbSave.isChecked())
                    showMsg(getString(R.string.register_agree_first));
                else
                    mPresenter.checkMsgCode(etPhone.getText().toString(), etPwd.getText().toString(), etSecurityCode.getText().toString());
                // Ids outside these four cases fall through and do nothing.
                break;
        }
    }

    /**
     * The privacy policy link; this screen has no page of its own for it, the flavour's subclass
     * opens one.
     */
    public void onViewClicked() {
    }

    /**
     * Package-private, so a subclass in this package can request other pages with its own flag.
     */
    void reqHtmlAddress(String flag) {
        htmlPresenter.reqHtmlAddress(flag);
    }
}
