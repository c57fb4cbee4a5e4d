/*
 * Runs the recharge screen. It loads limits and balance, validates the typed amount, asks the
 * server for a recharge order, then hands that order to Alipay, WeChat or the bank's one-net pay.
 * Payment results arrive through the broadcast registered in getAliPayHelper, which calls
 * ZFBCallBackImpl. On success it opens the wallet with the stored order id and closes the
 * activity. resRechargeSubMoney carries the order from the request step to that later callback.
 * reqLimitRecharge updates MAX_RECHARGE and MIN_RECHARGE, which validation then reads. Each
 * request's Subscription is added to rxManage.
 */
package com.lanlatro.epark.recharge.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cache.ecar.com.ecarcache.ACache;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.bank.cmb.CMBPayAssist;
import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.entity.PayConfigList;
import com.lanlatro.epark.http.JsonUtil;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.http.mode.ResLimitRecharge;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.pub.yichang.cmbapi.CMBWebActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionMultiEntity;
import com.lanlatro.epark.recharge.interfaces.RechargeContractYc;
import com.lanlatro.epark.recharge.model.RechargeModelYc;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.DataFormatUtil;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.wxapi.AliPayHelper;
import com.lanlatro.epark.wxapi.WechatPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class RechargePresenterYc extends BasePresenter<RechargeContractYc.IViewSub, RechargeModelYc>
        implements CMBPayAssist.OnCMBPayCallback {

    /**
     * Holds the last recharge order from the server. getOrderIdStr reads it when payment succeeds,
     * so it must be set before the payment SDK is launched.
     */
    private ResRechargeSubMoney resRechargeSubMoney;

    public RechargePresenterYc(Activity mContext, RechargeContractYc.IViewSub iView, RechargeModelYc iModel) {
        super(mContext, iView, iModel);
    }

    /**
     * Bounds used by reqRechargeChannel. They start at 5000 and 0 until reqLimitRecharge replaces
     * them, and a maximum of 0 turns off the upper check.
     */
    public double MAX_RECHARGE = 5000d;
    public double MIN_RECHARGE = 0d;

    public void reqRechargeList(){
        rxManage.clear();
        Subscription subscription = mModel.reqRechargeList()
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<PayConfigList>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(PayConfigList info) {
                        mView.showPayConfig(info);
                    }
                });
        rxManage.add(subscription);
    }

    private AliPayHelper mAliPayHelper;
    /**
     * Created once, on first use. Creating it turns off the helper's own toasts and registers the
     * pay-result broadcast with ZFBCallBackImpl.
     */
    private AliPayHelper getAliPayHelper() {
        if(mAliPayHelper==null){
            mAliPayHelper = new AliPayHelper();
            mAliPayHelper.setShowToast(false).initBroadcast(mContext,new ZFBCallBackImpl());
        }
        return mAliPayHelper;
    }
    private WechatPayHelper mWechatPayHelper;
    private WechatPayHelper getWechatPayHelper() {
        if(mWechatPayHelper == null){
            mWechatPayHelper = new WechatPayHelper(mContext);
        }
        // The returned helper is discarded; this call only makes sure the pay-result receiver
        // exists before a WeChat request goes out.
        getAliPayHelper();
        return mWechatPayHelper;
    }

    @Override
    public void onDestroy() {
        // Only a helper that was created has a receiver to unregister. Failures are logged, so
        // super.onDestroy still runs.
        if(mAliPayHelper!=null){
            try{
                mAliPayHelper.unReisterZhiFuRecei(mContext);
            }catch (Exception e){
                TagUtil.showLogDebug("unregister zhifu receiver");
            }
        }
        super.onDestroy();
    }

    public void reqLimitRecharge(){
        Subscription subscription = getPubModel().reqLimitRecharge()
                .compose(RxUtils.getScheduler(false,mView))
                .subscribe(new BaseSubscriberEx<ResLimitRecharge>(mContext,mView) {
                    @Override
                    protected void onUserSuccess(ResLimitRecharge bean) {
                        // Negative values from the server leave the current bound unchanged. A
                        // maximum of 0 is accepted and removes the upper limit.
                        if(bean.SingleMaxPrice>=0){
                            MAX_RECHARGE = bean.SingleMaxPrice;
                        }
                        if(bean.SingleMinPrice>=0){
                            MIN_RECHARGE = bean.SingleMinPrice;
                        }
                        if(!TextUtils.isEmpty(bean.rchgdescription)){
                            mView.showLimitTips(bean.rchgdescription);
                        }
                        // The balance is stored in SettingPreferences as a two-decimal string
                        // before showUserBalance is called, which takes no argument.
                        SettingPreferences.getInstance().setUserBalance(DataFormatUtil.doubleTo2pRTstr(bean.balance));
                        mView.showUserBalance();
                    }
                });
        rxManage.add(subscription);
    }

    /**
     * Validates the amount text against the bounds, then requests a recharge order and passes it
     * to handleRechargeSucc. Example with MIN_RECHARGE 10 and MAX_RECHARGE 5000: "5" gets the
     * minimum message, "0" the zero message, "6000" the maximum message and "abc" the enter-amount
     * message, while "50" goes through.
     */
    public void reqRechargeChannel(MultiPayInfo info, String rechargeMoneyStr) {
        boolean success = true;
        String strToast = null;

        // Only the exact empty string is caught here. Other non-numeric text that parseDouble
        // rejects gets the same message.
        if ("".equals(rechargeMoneyStr)) {
            strToast = "请输入充值金额";
            success = false;
        }else {
            double reminder;
            try {
                reminder = Double.parseDouble(rechargeMoneyStr);
            } catch (NumberFormatException e) {
                mView.showMsg("请输入充值金额");
                return;
            }
            // Zero is checked first, so it gets its own message even when MIN_RECHARGE is 0.
            if (reminder == 0) {
                strToast = "充值金额不能为0!";
                success = false;
            } else if (reminder < MIN_RECHARGE) {
                strToast = "充值金额不得少于" + MIN_RECHARGE + "元!";
                success = false;
            } else if (reminder > MAX_RECHARGE && MAX_RECHARGE != 0) {
                strToast = "充值金额不得超过" + MAX_RECHARGE + "元!";
                success = false;
            }
        }
        if (!success) {
            mView.showMsg(strToast);
            return;
        }

        mView.setMoneyBtn();
        // The amount is sent to the server as the original text, not as the parsed number.
        final ParamPayModel paramPayModel = new ParamPayModel(info,rechargeMoneyStr,"","0");
        Subscription subscription =
                mModel.reqRecharge(paramPayModel)
                        .compose(RxUtils.getScheduler(true, mView))
                        .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                            @Override
                            protected void onUserSuccess(ResRechargeSubMoney result) {
                                handleRechargeSucc(paramPayModel,result);
                            }

                            @Override
                            protected void onUserError(CommonException e) {
                                // A failed order logs the Topup_failed event and shows a dialog
                                // with the server message, or a default failure text when that
                                // message is empty. The dialog's callback does nothing.
                                UMAnalyzer.onEvent(mContext, "Topup_failed");
                                String str = e.getMsg();
                                String strApiFail = TextUtils.isEmpty(str) ? "充值失败" : str;
                                mView.showOnlyMsgDialog(strApiFail,"", new PubDialogHelper.PubDialogListener() {
                                    @Override
                                    public void callBack() {

                                    }
                                },false);
                            }
                        });
        rxManage.add(subscription);
    }

    /**
     * Routes an order that is not for the bank by channel. "1" starts the Alipay SDK, "3" sends
     * the WeChat request, and any other channel shows an unsupported-method message.
     */
    private void handleRechargeSucc2(ParamPayModel paramPayModel, ResRechargeSubMoney result) {
        // Stored so getOrderIdStr can pass the order id to the wallet after success. The bank path
        // sets it in handleRechargeSucc.
        resRechargeSubMoney = result;
        if ("1".equals(paramPayModel.channel)) {//支付宝充值
            getAliPayHelper().requestZhiFuSdk(mContext, result);
        } else if ("3".equals(paramPayModel.channel)) {//微信充值
            handlePayWX(result);
        } else {
            mView.showMsg("当前版本暂不支持此支付方式，请重新尝试或检查版本");
        }
    }

    /**
     * Orders whose multi-pay select_type is ITEM_PAY_CMB go to the bank. Everything else,
     * including orders with no multiPayInfo, goes through handleRechargeSucc2.
     */
    protected void handleRechargeSucc(ParamPayModel paramPayModel, ResRechargeSubMoney result) {
        if(paramPayModel.multiPayInfo!=null) {
            if("ITEM_PAY_CMB".equals(paramPayModel.multiPayInfo.select_type)) {//招行一网通
                resRechargeSubMoney = result;
                payCMB(result);
            }else {
                handleRechargeSucc2(paramPayModel, result);
            }
        } else {
            handleRechargeSucc2(paramPayModel, result);
        }
    }

    /**
     * Returns an empty string when no order is stored or its rechargeid is empty.
     */
    private String getOrderIdStr(){
        if(resRechargeSubMoney!=null&& !TextUtils.isEmpty(resRechargeSubMoney.rechargeid)){
            return resRechargeSubMoney.rechargeid;
        }
        return "";
    }

    /**
     * Parses a response from a JSON literal and feeds it into the WeChat path without asking the
     * server for an order.
     */
    private void testPay(){
        ResRechargeSubMoney subMoney = JsonUtil.fromJson(""
                +"{"
                +"\"appid\":\"YOUR_WECHAT_APP_ID\","
                +"\"message\":\"充值成功\","
                +"\"ngis\":\"0b70d955fc0ae183cff1d8461453a5a2\","
                +"\"noncestr\":\"cx4nkpggfmb34b1n451745294czmuh5a\","
                +"\"parampackage\":\"Sign=WXPay\","
                +"\"partnerid\":\"YOUR_PARTNER_ID\","
                +"\"prepayid\":\"wx201711211958309e33e9eb570146074876\","
                +"\"rechargecode\":\"CZ171121195830111840991133913330\","
                +"\"rechargeid\":\"20171121195830111471239974887265\","
                +"\"resultcode\":\"\","
                +"\"resultmsg\":\"success\","
                +"\"runtime\":366,"
                +"\"sign\":\"82C27EF8960EA85ED5583EC6DD1164E8\","
                +"\"state\":1,"
                +"\"timestamp\":\"1511265510\","
                +"\"ts\":1511265510427"
                +"}", ResRechargeSubMoney.class);
        handlePayWX(subMoney);
    }

    /**
     * A null order shows a failure message. Otherwise the order's app id is written to the static
     * AliPayHelper.WECHAT_APP_ID before the request is sent.
     */
    private void handlePayWX(ResRechargeSubMoney subMoney){
        if(subMoney!=null) {
            AliPayHelper.WECHAT_APP_ID = subMoney.appid;
            PayReq request = getPayReq(subMoney);
            getWechatPayHelper().sendPayReq(request);
        }else {
            mView.showMsg("充值失败");
        }
    }

    /**
     * Copies the order's WeChat fields into a PayReq. The signature comes from wx_sign, and
     * packageValue is set to a constant.
     */
    private PayReq getPayReq(ResRechargeSubMoney subMoney){
        PayReq request = new PayReq();
        request.appId = subMoney.appid;
        request.partnerId = subMoney.partnerid; // 商家ID
        request.nonceStr = subMoney.noncestr; // 随机数，格式为32位以内，推荐随机数生成算法
        request.prepayId = subMoney.prepayid; // 预支付订单的id
        request.packageValue = "Sign=WXPay";
        request.sign = subMoney.wx_sign; // 签名
        request.timeStamp = subMoney.timestamp; // 时间戳，请见接口规则-参数规定
        return request;
    }

    /**
     * ZFBCallBackImpl.success calls this. It relies on resRechargeSubMoney from the order step for
     * the wallet's order id, then finishes the activity.
     */
    void handlePaySucc() {
        showPaySuccMsg();

        AppFunctionUtil.toWallet(mContext,getOrderIdStr());
        mContext.finish();
    }

    void handlePayFail() {
        mView.showMsg("充值失败");
    }

    /**
     * Reads the cached promotion data and shows the share dialog for the first recharge promotion
     * whose isDialogDisplay is true. If there is none, or the cache read errors, it shows the
     * success message instead.
     */
    @Deprecated
    private void checkShareDialog2(final String rechargeid){
        Subscription subscription = ACache.get(mContext)
                .getAsObject("ACACHE_KEY_PROMOTION_ENTITY")
                .compose(RxUtils.getScheduler(false, null))
                .map(new Func1<Object, ResPromotionEntity>() {
                    @Override
                    public ResPromotionEntity call(Object o) {
                        if(o!=null){
                            ResPromotionMultiEntity multiEntity = (ResPromotionMultiEntity) o;
                            if(multiEntity.data!=null&&multiEntity.data.recharge!=null
                                    &&!multiEntity.data.recharge.isEmpty()){
                                ResPromotionEntity resPromotionEntity = null;
                                for(int i=0;i<multiEntity.data.recharge.size();i++){
                                    resPromotionEntity = multiEntity.data.recharge.get(i);
                                    if(resPromotionEntity.isDialogDisplay()){
                                        return resPromotionEntity;
                                    }
                                }
                            }
                        }
                        return null;
                    }
                })
                .subscribe(new Subscriber<ResPromotionEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showPaySuccMsg();
                    }

                    @Override
                    public void onNext(ResPromotionEntity promotionEntity) {
                        if(promotionEntity!=null){
                            mView.showShareDialog(promotionEntity,rechargeid);
                        }else {
                            showPaySuccMsg();
                        }
                    }
                });
        rxManage.add(subscription);
    }

    /**
     * Uses the same lookup as checkShareDialog2, but first reports the chosen promotion through
     * reqActShow with its id. The one-element array carries the choice from the flatMap into the
     * subscriber, and the dialog appears whether the report succeeds or errors.
     */
    private void checkShareDialog(final String rechargeid){
        final ResPromotionEntity[] result = new ResPromotionEntity[1];
        Subscription subscription = ACache.get(mContext)
                .getAsObject("ACACHE_KEY_PROMOTION_ENTITY")
                .compose(RxUtils.getScheduler(false, null))
                .flatMap(new Func1<Object, Observable<ResBase>>() {
                    @Override
                    public Observable<ResBase> call(Object o) {
                        if (o != null) {
                            ResPromotionMultiEntity multiEntity = (ResPromotionMultiEntity) o;
                            if (multiEntity.data != null && multiEntity.data.recharge != null
                                    && !multiEntity.data.recharge.isEmpty()) {
                                ResPromotionEntity resPromotionEntity = null;
                                for (int i = 0; i < multiEntity.data.recharge.size(); i++) {
                                    resPromotionEntity = multiEntity.data.recharge.get(i);
                                    if (resPromotionEntity.isDialogDisplay()) {
                                        result[0] = resPromotionEntity;
                                        break;
                                    }
                                }
                                if (result[0] != null) {
                                    return getPubModel()
                                            .reqActShow(result[0].id)
                                            .compose(RxUtils.getScheduler(false, mView));
                                }
                            }
                        }
                        return null;
                    }
                })
                .subscribe(new BaseSubscriberEx<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase resBase) {
                        if (result[0] != null) {
                            mView.showShareDialog(result[0], rechargeid);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (result[0] != null) {
                            mView.showShareDialog(result[0], rechargeid);
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                    }
                });
        rxManage.add(subscription);
    }

    /**
     * The receiver registered in getAliPayHelper delivers results here; getWechatPayHelper and
     * payCMB both create it first. Each outcome logs a Topup analytics event before it is handled.
     */
    private class ZFBCallBackImpl implements AliPayHelper.ZFBCallBack{

        @Override
        public void success() {
            UMAnalyzer.onEvent(mContext, "Topup_succeed");
            handlePaySucc();
        }

        @Override
        public void fail() {
            UMAnalyzer.onEvent(mContext, "Topup_failed");
            handlePayFail();
        }
    }

    private void showPaySuccMsg(){
        mView.showMsg("您已充值成功");
    }

    /**
     * Starts the bank payment only when the order has jsonRequestData, plus clientUri if the bank
     * app is installed or payUri if it is not. Otherwise it returns without showing any message.
     * This presenter is passed as the callback, so the bank helper can reach onCMBPay2Html.
     */
    private void payCMB(ResRechargeSubMoney result){
        boolean isInstall = CMBPayAssist.getInstance().isAppInstalled(ParkApplication.getInstance());
        if (result != null &&
                (isInstall ? !TextUtils.isEmpty(result.clientUri) : !TextUtils.isEmpty(result.payUri) )
                && !TextUtils.isEmpty(result.jsonRequestData)){
            getAliPayHelper(); // the bank's return comes back as the pay-state broadcast
            CMBPayAssist.getInstance().startPay(mContext, result.payUri, result.clientUri, result.jsonRequestData, this);
        }
    }

    @Override
    public void onCMBPay2Html(String url, String data) {
        // Opens the bank's web payment page, passing the title, URL and request JSON as extras,
        // with request code 0.
        Intent intent = new Intent(mContext, CMBWebActivity.class);
        intent.putExtra("title","一网通银行卡支付");
        intent.putExtra("url",url);
        intent.putExtra("json",data);
        mContext.startActivityForResult(intent,0);
    }

}
