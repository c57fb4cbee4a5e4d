/*
 * Wallet screen: it shows the balance and any frozen refund amount, and opens the recharge
 * details, recharge and refund request. WalletPresenter, built in initPresenter, runs the requests
 * and calls back into the WalletContract.IViewSub methods here to update the views. A recharge id
 * in the launching intent or a later intent makes the presenter check whether a share dialog
 * should follow that recharge.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.parking.interfaces.WalletContract;
import com.lanlatro.epark.parking.model.WalletModel;
import com.lanlatro.epark.parking.presenter.WalletPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.DialogGPS;
import com.lanlatro.epark.view.dialog.ShareRechargeDialog;

/**
 * 钱包
 */
public class WalletActivity extends BasisActivity<WalletPresenter> implements WalletContract.IViewSub, View.OnClickListener {

    TextView mBalance;
    TextView txTitleRight;
    TextView txTitleRights;
    TextView tvTips;

    /**
     * Built once by showRefundDialog and then reused, so repeated taps do not stack new dialogs.
     */
    public DialogGPS dialogGPS;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WalletPresenter(this,this,new WalletModel());
    }

    public static final String EXTRA_RECHARGE_ID ="rechargeid";
    @Override
    protected void initData() {
        String rechargeid = getIntent().getStringExtra(EXTRA_RECHARGE_ID);
        if(rechargeid!=null){
            mPresenter.checkShareDialog(rechargeid);
        }
    }

    /**
     * Runs when the running activity receives a new intent instead of being recreated. Only the
     * passed intent is read, because getIntent() is not replaced here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String rechargeid = intent.getStringExtra(EXTRA_RECHARGE_ID);
        if(rechargeid!=null){
            mPresenter.checkShareDialog(rechargeid);
        }
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("钱包", this, null);
        initViews();
        txTitleRight.setText("明细");
        txTitleRight.setVisibility(View.VISIBLE);
        txTitleRight.setOnClickListener(this);

        findViewById(R.id.wallet_btn).setOnClickListener(this);
        txTitleRights.setText("问题反馈");
        txTitleRights.setVisibility(View.GONE);
        txTitleRights.setVisibility(View.VISIBLE);
        // This listener does not go through onClick, so the refund entry skips the login check
        // that the other buttons get.
        txTitleRights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefundDialog(WalletActivity.this);
            }
        });
    }

    /**
     * The first call builds the dialog and its listeners. Later calls only show it again if it is
     * hidden, and they ignore the activity argument. Confirming asks the presenter to verify the
     * refund status and then closes the dialog, while cancelling only closes it. Touching outside
     * the dialog does not dismiss it.
     */
    public void showRefundDialog(final Activity activity){
        if(dialogGPS ==null) {
            dialogGPS = new DialogGPS(activity);
            dialogGPS.setCanceledOnTouchOutside(false);
            dialogGPS.show();
            dialogGPS.setButtonCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogGPS.dismiss();
                }
            });

            dialogGPS.setButtonComfomOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.verifyRefundStatus();
                    dialogGPS.dismiss();
                }
            });
            // The labels and the warning text are set after show(), on the dialog that is already
            // visible. The warning says promotional amounts are excluded from refunds.
            dialogGPS.setCancleStr("取消");
            dialogGPS.setOkStr("确认");
            dialogGPS.setProgressMsg("参加活动的金额是不参与余额退款，您真的确认要退款么？");
        }else{
            if(!dialogGPS.isShowing()){
                dialogGPS.show();
            }
        }
    }

    protected void initViews() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPageDuration();
        // The if covers only reqLimitRecharge. showRefund runs on every resume, so the frozen
        // amount is refreshed after returning from other screens.
        if(mPresenter!=null)
            mPresenter.reqLimitRecharge();
        mPresenter.showRefund();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPageDuration();
    }

    @Override
    protected void onPageDuration(int timeInt) {
        super.onPageDuration(timeInt);
        // Zero or negative durations are not reported.
        if(timeInt>0)
            UMAnalyzer.onEvent(mContext, "Me_wallet_time", timeInt);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This check runs before any id is matched. When isNotLogin returns true, the wallet
        // closes and neither the details list nor recharge opens.
        if (AppFunctionUtil.isNotLogin(this, 10)) {
            finish();
            return;
        }
        if (id == R.id.head_right_text) {/*明细*/
            RefreshRechargeActivity.to(this);
            UMAnalyzer.onEvent(mContext, "Me_wallet_detail");
        } else if (id == R.id.wallet_btn) {/*充值*/
            RechargeSubActivity.to(this);
            UMAnalyzer.onEvent(mContext, "Me_wallet_topup");
        }
    }

    @Override
    public void showUserBalance() {
        mBalance.setText(SettingPreferences.getInstance().getUserBalanceFormat());
    }


    @Override
    public void showShareDialog(ResPromotionEntity promotionEntity,String rechargeid) {
        if (mPubDialogHelper.getShareDialog() == null) {
            promotionEntity.localPromoresult = "充值成功";
            promotionEntity.localPromoShareTitle = "分享给好友";
            promotionEntity.refid = rechargeid;
            ShareRechargeDialog dialog = ShareRechargeDialog.createDialog(mContext,
                    promotionEntity, "1");
            mPubDialogHelper.setShareDialog(dialog);
        } else {
            mPubDialogHelper.getShareDialog().show();
        }
    }

    @Override
    public void showLimitTips(String limitTips) {

    }

    @Override
    public void showRefundState(ResRefundInfoBean entity) {
        // Example: a refundmoney of "12.50" shows 已冻结金额：12.50 元, while "0" or a negative value
        // hides the tip. A null or non-numeric value makes Double.valueOf throw.
        if (Double.valueOf(entity.data.refundmoney) > 0) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("已冻结金额：" + entity.data.getRefundmoney() + " 元");
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }
}
