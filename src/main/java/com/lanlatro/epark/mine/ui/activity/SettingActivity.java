/*
 * Shows the settings screen: push-message and auto-pay toggles, plus entries for password change,
 * personal info, account logoff and logout. initView finds the views and hides rows according to
 * configuration, and their taps land in onClick. The auto-pay state is requested from the
 * presenter on every resume, and handleGetAutoData copies the returned value into the toggle and
 * into ConfigInfo. Logout goes through a bottom pop-up whose first item clears the user data,
 * opens login and finishes this screen.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.PushConfigure;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.login.ui.activity.ModifyLoginPwdActivity;
import com.lanlatro.epark.loginoff.ui.activity.LogoffActivity;
import com.lanlatro.epark.mine.entity.ResAutoPay;
import com.lanlatro.epark.mine.interfaces.SettingContract;
import com.lanlatro.epark.mine.model.SettingModel;
import com.lanlatro.epark.mine.presenter.SettingPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.mvp.functionutil.BottomPopViewUtil;
import com.lanlatro.epark.publics.helper.mvp.functionutil.utilimpl.BottomPopViewUtilImpl;
import com.lanlatro.epark.push.PushManager;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import java.util.ArrayList;
import java.util.List;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

public class SettingActivity extends BasisActivity<SettingPresenter> implements View.OnClickListener, SettingContract.IViewSub {
    ImageView ivAutoPay;
    RelativeLayout rlBell;
    RelativeLayout rlAutoPay;
    View mLayoutLogoff;
    View mIvPushMessage;
    View mLayoutPushMessage;
    /**
     * Created on the first logout tap and reused afterwards, so its callback is registered only
     * once.
     */
    private BottomPopViewUtil utilBottomPopExit;

    /**
     * Set when the screen is opened through toAutoPay; each auto-pay result then also posts false
     * on the IS_MONEY_ENOUGH bus tag.
     */
    private boolean isSetAutoPay;


    public static void to(Context context) {
        context.startActivity(new Intent(context, Subclass.getClass(SettingActivity.class)));
    }

    public static void toAutoPay(Context context) {
        Intent intent = new Intent(context, Subclass.getClass(SettingActivity.class));
        intent.putExtra("set_auto_pay", true);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        // Defaults to false for a plain launch through to.
        isSetAutoPay = getIntent().getBooleanExtra("set_auto_pay", false);
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPresenter(this, this, new SettingModel());
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("设置", this, true, null);
        // No binding class exists for this screen, so its views are looked up here.
        ivAutoPay = findViewById(R.id.img_auto_pay);
        rlBell = findViewById(R.id.rl_bell);
        rlAutoPay = findViewById(R.id.rl_auto_pay);
        mLayoutLogoff = findViewById(R.id.logoff_user);
        mIvPushMessage = findViewById(R.id.iv_push_message);
        mLayoutPushMessage = findViewById(R.id.rl_push_message);
        if (mLayoutLogoff != null) {
            // The logoff row shows only when the configurator reports logoff support, and the null
            // check lets a layout without this row still load.
            mLayoutLogoff.setVisibility(Configurator.support().isSupportLogoff() ? View.VISIBLE : View.GONE);
            mLayoutLogoff.setOnClickListener(this);
        }
        // Unlike the logoff row, these ids are not null-checked, so the layout must contain them.
        findViewById(R.id.update_login_pwd).setOnClickListener(this);
        rlBell.setOnClickListener(this);
        findViewById(R.id.quit_item).setOnClickListener(this);
        findViewById(R.id.set_person_item).setOnClickListener(this);
        // Sets the toggle from the cached auto-pay flag until the presenter's answer arrives in
        // handleGetAutoData.
        setAutoEvent();
        rlBell.setVisibility(View.GONE);

        // Auto-pay is offered only when road parking is supported and open and recharge is
        // supported; if either condition is false, the row is hidden.
        if (!(Configurator.trinity().isSupportAndOpenRoadParking() && Configurator.support().isSupportRecharge())) {
            rlAutoPay.setVisibility(View.GONE);
        }
        if (TextUtils.equals("zhenjiang", "yinan")) {
            rlAutoPay.setVisibility(View.GONE);
        }
        // The push toggle shows the stored preference, not the state of the push service.
        mIvPushMessage.setSelected(ConfigInfo.getPushMessage(this));
        ((View) mIvPushMessage).setOnClickListener(this);

        PushConfigure config = Configurator.getConfigure().getPush();
        // A missing push configuration counts as disabled and hides the row.
        mLayoutPushMessage.setVisibility(config != null && config.isEnable() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initReq() {
        super.initReq();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, with showProgress false.
        reqAutoPayInfo(false);
    }

    private void setAutoEvent() {
        // Only the stored value 1 shows as on; any other value shows the toggle off.
        ivAutoPay.setSelected(ConfigInfo.getAutoPay(this) == 1);
        ivAutoPay.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_push_message:
                // The stored flag is flipped first, then the toggle, and the flag is read again to
                // decide between push login and logout, so the action matches what was saved.
                boolean push = ConfigInfo.getPushMessage(this);
                ConfigInfo.setPushMessage(this, !push);
                ((View) mIvPushMessage).setSelected(!push);
                if (ConfigInfo.getPushMessage(this)) {
                    PushManager.login(this, SettingPreferences.getInstance().getU());
                } else {
                    PushManager.logout(this);
                }
                break;
            case R.id.img_auto_pay:
                // Requests the opposite of the cached value: a cached 1 asks for 2, and anything
                // else asks for 1. The toggle itself is not changed here.
                reqSetAutoPay(ConfigInfo.getAutoPay(this) == 1 ? 2 : 1);
                break;
            case R.id.rl_bell:
                startActivity(new Intent(this, AlarmSetActivity.class));
                break;
            case R.id.update_login_pwd:
                UMAnalyzer.onEvent(mContext, "Me_accountinfochange");
                startActivity(new Intent(this, ModifyLoginPwdActivity.class));
                break;
            case R.id.set_person_item:
                PersonalInfoActivity.to(this);
                break;
            case R.id.quit_item:
                UMAnalyzer.onEvent(mContext, "Me_logout");
                setBottomViewExit();
                break;
            case R.id.logoff_user:
                LogoffActivity.to(this);
                break;
        }
    }

    private void setBottomViewExit() {
        if (utilBottomPopExit == null) {
            List<String> listAction = new ArrayList<>();
            listAction.add("确定");
            listAction.add("取消");
            utilBottomPopExit = new BottomPopViewUtilImpl(this, listAction);
            utilBottomPopExit.setCallBack(new BottomPopViewUtil.CallBack() {
                @Override
                public void onClickItem(Object o, int position) {
                    editExit(position);
                }
            });
        }
        utilBottomPopExit.showBottomPop();
        // The prompt text is set again after the pop-up is shown, on every call.
        utilBottomPopExit.setTxPs("亲，您确定退出么?");
    }

    private void editExit(int position) {
        // Position 0 is the first item added above and 1 the second; any other position does
        // nothing.
        if (position == 0) {
            UMAnalyzer.onEvent(mContext, "Me_logout_done");
            UMAnalyzer.onSignOff();
            // Analytics and push are signed off before the stored user data is wiped.
            PushManager.logout(this);
            //清除个人信息
            SettingPreferences.getInstance().clearUserMsg(true);
            //跳转到登录页面
            LoginActivity.to(this);
            // finish removes this screen from the back stack after the login screen has been
            // launched.
            PubDialogHelper.exitAction(this);
            finish();
        } else if (position == 1) {
            utilBottomPopExit.hideBottomPop();
        }
    }


    /**
     * 是否开启了自动扣费功能
     */
    public void reqAutoPayInfo(boolean showProgress) {
        mPresenter.reqAutoPayInfo(showProgress);
    }


    /**
     * 修改自动扣费状态
     *
     * @param autoPayStatus 1.开启  2.关闭
     */
    public void reqSetAutoPay(int autoPayStatus) {
        mPresenter.reqSetAutoPay(autoPayStatus);
    }

    @Override
    public void handleGetAutoData(ResAutoPay data) {
        // An isautopay of 1 means on; the value also overwrites the cached flag that setAutoEvent
        // and the toggle tap read.
        ivAutoPay.setSelected(data.isautopay == 1);
        if (ivAutoPay.isSelected()) {
            UMAnalyzer.onEvent(mContext, "Me_autopayon");
        } else {
            UMAnalyzer.onEvent(mContext, "Me_autopayoff");
        }
        ConfigInfo.setAutoPay(this, data.isautopay);
        // The bus is notified only when the screen was opened through toAutoPay.
        if (isSetAutoPay) {
            RxBus.getDefault().post(false, "IS_MONEY_ENOUGH");
        }
        AppFunctionUtil.postParkSuccess();
    }
}
