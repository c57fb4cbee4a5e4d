/*
 * Sends a ticket by hand through SendCouponModel and reports the outcome on the screen. The view
 * must be a SendCouponActivity, because both callbacks cast mView to it to call reqData and
 * showDialogSendOK. On success it shows the server msg, reloads data and shows toastmsg in a
 * dialog. On failure it shows a fixed failure dialog. A private helper formats a count of seconds
 * as days, hours, minutes and seconds.
 */
package com.lanlatro.epark.merchant.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.merchant.activity.SendCouponActivity;
import com.lanlatro.epark.merchant.entity.SendSuccessEntity;
import com.lanlatro.epark.merchant.model.SendCouponModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IView;

import rx.Subscription;

public class SendCouponPresenter extends BasePresenter<IView,SendCouponModel> {
    public SendCouponPresenter(Activity context, IView iView, SendCouponModel sendCouponModel) {
        super(context, iView, sendCouponModel);
    }

    public void manualSendTicket(String merchantid, String ticketsid, String carnumberortel,String plocomid){
        Subscription subscription = mModel.manualSendTicket(merchantid,ticketsid,carnumberortel,plocomid)
                .compose(RxUtils.getScheduler(true,mView))
                .subscribe(new BaseSubscriber<SendSuccessEntity>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(SendSuccessEntity sendSuccessEntity) {
                        // The message is shown first, then reqData is called, and the success
                        // dialog is opened last.
                        mView.showMsg(sendSuccessEntity.msg);
                        ((SendCouponActivity)mView).reqData();
                        ((SendCouponActivity)mView).showDialogSendOK(sendSuccessEntity.toastmsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((SendCouponActivity)mView).showDialogSendOK("发送失败");
                    }
                });
        rxManage.add(subscription);
    }

    /**
     * 秒转换为特定的字符串时间格式
     */
    private String secondToTime(long times) {
        // Each unit takes the remainder left by the larger one, e.g. 90061 gives 1 day, 1 hour, 1
        // minute and 1 second, formatted as 1天1小时1分1秒.
        long days = times / (60 * 60 * 24);
        long hours = (times % (60 * 60 * 24)) / (60 * 60);
        long minutes = (times % (60 * 60)) / 60;
        long seconds = times % 60;

        // The largest nonzero unit picks the format, and smaller units still print when they are
        // zero, e.g. 3605 gives 1小时0分5秒; zero gives 0秒.
        if (0 < days) {
            return days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
        } else if (0 < hours) {
            return hours + "小时" + minutes + "分" + seconds + "秒";
        } else if (0 < minutes) {
            return minutes + "分" + seconds + "秒";
        } else
            return seconds + "秒";
    }
}
