/*
 * Shows the user's current parking orders in two pagers that follow each other, with data from
 * ParkingPresenter. A Handler ticks once a second to change each order's parktime locally, and
 * every 30th tick asks the presenter again; onResume also asks. onParking refills one shared list
 * that both adapters were built on, so later refreshes only notify them. The bottom pager's pay
 * button sends prepaid orders to FastParkActivity and all others to handleContribute. A
 * low-balance banner appears for a non-prepaid first order when recharge is supported, until the
 * user closes it.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.parking.entity.PayResultInfo;
import com.lanlatro.epark.parking.ui.activity.AutonomyPayPostActivity;
import com.lanlatro.epark.parking.ui.activity.FastParkActivity;
import com.lanlatro.epark.parking.ui.activity.PayResultCountDownActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.adapter.ParkingBottomPagerAdapter;
import com.lanlatro.epark.trinity.home.adapter.ParkingTopPagerAdapter;
import com.lanlatro.epark.trinity.home.interfaces.ParkingContract;
import com.lanlatro.epark.trinity.home.model.ParkingModel;
import com.lanlatro.epark.trinity.home.presenter.ParkingPresenter;
import com.lanlatro.epark.trinity.widget.FollowViewPager;
import com.lanlatro.epark.trinity.widget.ViewPagerIndicator;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import java.util.ArrayList;
import java.util.List;

/**
 * T lets subclasses work with a presenter subtype; to launches ParkingSubActivity rather than this
 * class.
 */
public class ParkingActivity<T extends ParkingPresenter> extends BasisActivity<T>
        implements ParkingContract.IViewSub, View.OnClickListener, ParkingBottomPagerAdapter.OnParkingPayClickListener {

    FollowViewPager mTopPager;
    FollowViewPager mBottomPager;


    LinearLayout mNestedScrollLayout;
    View mTopLayout;
    ViewPagerIndicator mViewPagerIndicator;
    ImageView mBtn;
    View mBalanceEnoughIv;
    View mBalanceEnoughLayout;
    TextView mBalanceEnoughTv;
    /**
     * Once the user closes the banner, this stays false for the life of the activity, and
     * onParking keeps the banner hidden.
     */
    boolean mShowBalanceEnough = true;
    View mTopView;


    private ParkingTopPagerAdapter mTopPagerAdapter;
    private ParkingBottomPagerAdapter mBottomPagerAdapter;

    /**
     * Both adapters hold this same instance, so it must be changed in place (clear, addAll) and
     * never replaced.
     */
    private List<ParkingOrderInfo> mParkingInfoList = new ArrayList<>();
    /**
     * Counted in one-second ticks, so 30 means a server refresh about every 30 seconds.
     */
    private final long REFRESH_INTERVAL = 30;
    private Handler mHandler = new Handler(new Handler.Callback() {
        // The tick counter lives in the callback and keeps counting across refreshes.
        int time = 0;

        @Override
        public boolean handleMessage(Message msg) {

            if (!mParkingInfoList.isEmpty() && mTopPagerAdapter != null) {
                for (ParkingOrderInfo info : mParkingInfoList) {
                    // Prepaid orders count down and all others count up, one unit per tick.
                    if (info.isPrePaid()) {
                        //预付费-倒计时
                        info.parktime = info.parktime - 1;
                    } else {
                        //后付费-计时
                        info.parktime = info.parktime + 1;
                    }
                    mTopPagerAdapter.notifyTime();
                }
            }
            time++;
            // For example, ticks 30 and 60 each trigger reqParking(false), but only once a
            // presenter exists.
            if (mPresenter != null && time % REFRESH_INTERVAL == 0) {
                reqParking(false);
            }
            // Each tick schedules the next; the loop ends only when recycleTiming sets mHandler to
            // null, because startTiming then does nothing.
            startTiming();
            return false;
        }
    });


    public static void to(Context paramContext) {
        Intent paramIntent = new Intent(paramContext, ParkingSubActivity.class);
        // With CLEAR_TOP, an existing instance in the task is brought forward and the activities
        // above it are closed.
        paramIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        paramContext.startActivity(paramIntent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_parking;
    }

    @Override
    public void initPresenter() {
        // An unchecked cast: a subclass that binds T to a narrower presenter type must override
        // this.
        mPresenter = (T) new ParkingPresenter(this, this, new ParkingModel());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

        mBalanceEnoughLayout.setVisibility(View.GONE);

        mBalanceEnoughTv.setOnClickListener(this);
        mBalanceEnoughIv.setOnClickListener(this);

        //更改颜色
        String strTv = mBalanceEnoughTv.getText().toString();
        if (strTv.indexOf('，') != -1) {
            SpannableStringBuilder build = new SpannableStringBuilder(strTv);
            build.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), strTv.indexOf('，') + 1, strTv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBalanceEnoughTv.setText(build);
        }


        // Started once here rather than in onResume, so ticks continue while the activity is
        // paused.
        startTiming();
        UMAnalyzer.onEvent(mContext, "Park_timer ");
    }

    @Override
    protected void onPageDuration(int duration) {
        super.onPageDuration(duration);
        // Only positive durations are reported.
        if (duration > 0) {
            UMAnalyzer.onEvent(mContext, "Park_timerlasting", duration);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPageDuration();
        // Each resume requests with isInit true; the tick refresh passes false.
        reqParking(true);
    }

    public void reqParking(boolean isInit) {
        if (mPresenter != null) {
            mPresenter.reqParking(isInit);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPageDuration();
    }


    @Override
    protected void onDestroy() {
        // Pending ticks are removed before super.onDestroy, so none runs against a destroyed
        // activity.
        recycleTiming();
        super.onDestroy();
    }

    private void notifyPageChanged() {
        if (mBottomPagerAdapter != null) {
            mBottomPagerAdapter.notifyDataSetChanged();
        }
        if (mTopPagerAdapter != null) {
            mTopPagerAdapter.notifyDataSetChanged();
        }
        if (mViewPagerIndicator != null) {
            mViewPagerIndicator.notifyDataSetChanged();
        }
    }


    void onClickEvent(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Both factories can be overridden to supply other adapters; each receives the shared list.
     */
    protected ParkingTopPagerAdapter getTopPagerAdapter(List<ParkingOrderInfo> mParkingInfoList) {
        return new ParkingTopPagerAdapter(mParkingInfoList);
    }

    protected ParkingBottomPagerAdapter getBottomPagerAdapter(List<ParkingOrderInfo> mParkingInfoList) {
        return new ParkingBottomPagerAdapter(mParkingInfoList);
    }


    @Override
    public void onParking(List<ParkingOrderInfo> list, boolean wifi) {
        // Cleared first, so the ended-order path also leaves the list empty.
        mParkingInfoList.clear();
        if (wifi) {

            // Adapters are built only on the first successful result; later calls just refill the
            // shared list and notify.
            if (mTopPagerAdapter == null) {
                mTopPagerAdapter = getTopPagerAdapter(mParkingInfoList);
                mTopPager.setAdapter(mTopPagerAdapter);

                mViewPagerIndicator.setViewPager(mTopPager);
            }

            if (mBottomPagerAdapter == null) {
                mBottomPagerAdapter = getBottomPagerAdapter(mParkingInfoList);
                mBottomPagerAdapter.setOnParkingPayClickListener(this);
                mBottomPager.setAdapter(mBottomPagerAdapter);
            }

            mParkingInfoList.addAll(list);
            notifyPageChanged();

            // Each pager follows the other, so swiping either one moves both.
            mTopPager.setFollowViewPager(mBottomPager);
            mBottomPager.setFollowViewPager(mTopPager);


            // Only the first order decides the balance banner, and a prepaid first order leaves
            // the banner as it was.
            ParkingOrderInfo itemInfo = list.get(0);
            if (!itemInfo.isPrePaid()) {
                if (Configurator.support().isSupportRecharge() && !itemInfo.isPayEnough() && mShowBalanceEnough) {
                    //当前不是预付费，需要充值,余额不足
                    mBalanceEnoughLayout.setVisibility(View.VISIBLE);
                } else {
                    mBalanceEnoughLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // A false wifi flag means the order has ended, so the screen closes.
            showMsg("该订单已结束");
            finish();
        }
    }


    private void startTiming() {
        if (mHandler != null) {
            // Removing the pending tick first keeps a single tick in the queue, so repeated calls
            // cannot speed up the clock.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void recycleTiming() {
        if (mHandler != null) {
            mHandler.removeMessages(0);
            // Setting the handler to null also stops the loop from being rescheduled.
            mHandler = null;
        }
    }


    @Override
    public void onClick(View v) {
        // Only the two balance-banner views registered in initView reach this method.
        switch (v.getId()) {
            //充值
            case R.id.parking_balance_enough_tv:
                AppFunctionUtil.swithNativePage(ParkingActivity.this, MainItemInfo.MAIN_ITEM_TYPE_RECHARGE);
                break;
            //关闭
            case R.id.parking_balance_enough_iv:
                mShowBalanceEnough = false;
                mBalanceEnoughLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onParkingPayClick(ParkingOrderInfo itemInfo) {
        // Prepaid orders open FastParkActivity with type 1; postpaid orders and any other kind
        // both go to handleContribute.
        if (itemInfo.isPrePaid()) {
            //预付费
            FastParkActivity.build().setBerthCode(itemInfo.berthcode)
                    .setType(1).setOrderId(itemInfo.orderid).to(this);
        } else if (itemInfo.isPostPaid()) {
            //后付费
            handleContribute(itemInfo);
        } else {
            handleContribute(itemInfo);
        }
    }

    /**
     * 自助缴费
     */
    public void handleContribute(ParkingOrderInfo itemInfo) {
        // Needs both the app setting and the order's own flag. If the order allows neither the
        // detail screen nor the countdown screen, nothing happens.
        if (Configurator.support().isNeedContribute() && itemInfo.isCanContribute()) {
            if (itemInfo.isToContributeDetail()) {
                Intent intent = new Intent();
                intent.setClass(mContext, AutonomyPayPostActivity.class);
                intent.putExtra("orderid", itemInfo.orderid);
                //保存一下选择的订单信息
                intent.putExtra("timeinfo", itemInfo);
                mContext.startActivity(intent);
            } else if (itemInfo.isToContributeCountDown()) {
                //缴费成功页
                Intent intent = new Intent();
                intent.setClass(mContext, PayResultCountDownActivity.class);
                // The countdown screen is given freepaymessage with true, plus the order's
                // countdown when it has one.
                PayResultInfo payInfo = new PayResultInfo(itemInfo.freepaymessage, true);
                if (itemInfo.countdown != null) {
                    payInfo.setCountdown(itemInfo.countdown);
                }
                intent.putExtra("PayResultInfo", payInfo);
                mContext.startActivity(intent);
            }
        }
    }


}
