/*
 * Runs the splash screen: it first checks a stored privacy-protocol acceptance, and only after
 * acceptance does it initialize the map, analytics, crash and push SDKs and move on to a guide
 * page or a start-up advert request. When the advert image loads or fails, handleGoto either
 * starts a one-second countdown driven by handler message 1 or posts message 0, which ends in
 * goToMain handing off through AppFunctionUtil.loginToMain and finishing. When the advert request
 * fails, goToStart calls goToMain from a background thread after a short wait, and isGoto stops it
 * from doing this twice. The fields result, isGoto and mAdvertiseInfo are shared across these
 * paths, and goToMain does nothing while mAdvertiseInfo is non-null.
 */
package com.lanlatro.epark.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import bugly.ecar.com.ecarbuglylib.util.BuglyUtil;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ecar.epark.epushlib.life.ELifeUtil;
import com.lanlatro.epark.ParkSubApplication;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.PushConfigure;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.entity.AdvertiseData;
import com.lanlatro.epark.entity.AdvertiseInfo;
import com.lanlatro.epark.login.ui.dialog.ProtocolDialog;
import com.lanlatro.epark.login.interfaces.AdvertiseContractYc;
import com.lanlatro.epark.login.model.AdvertiseModelYc;
import com.lanlatro.epark.login.presenter.AdvertisePresenterYc;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.CitySelectHelper;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.push.PushManager;
import com.lanlatro.epark.service.UpdateService;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.trinity.image.ImageGlider;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import java.util.List;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

import urils.lanlatro.com.ecarutils.Utils.NetUtils;

/**
 * Implements the presenter's view callbacks, onAdvertiseResult and onAdvertiseError, which decide
 * how the splash screen leaves.
 */
public class StartActivityJZ2 extends BasisActivity<AdvertisePresenterYc> implements AdvertiseContractYc.IViewSub {
    /**
     * These view fields are package-private so StartActivityJZ2_ViewBinding can assign them, and
     * it clears them again on unbind.
     */
    ImageView iv_start_bg;
    ImageView iv_start_view;
    View layout_start_timing;
    View divider_start_timing;
    TextView tv_start_timing;

    /**
     * This preference key is read in initStart and set to true only when the protocol dialog is
     * accepted.
     */
    private final String acceptProtocol = "accept_protocol";
    private HtmlPresenter htmlPresenter;
    private ProtocolDialog mProtocolDialog;

    /**
     * While this is non-null, goToMain returns without navigating; onResume clears it and then
     * navigates.
     */
    AdvertiseInfo mAdvertiseInfo;

    /**
     * Sets the window full-screen as a side effect before returning the layout resource.
     */
    @Override
    public int getLayoutId() {
        //取消标题栏全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.yc_activity_start;
    }

    /**
     * The protocol check runs here as part of presenter setup, so both presenters must exist
     * before initStart can request an advert or HTML address.
     */
    @Override
    public void initPresenter() {
        mPresenter = new AdvertisePresenterYc(this, this, new AdvertiseModelYc());
        htmlPresenter = new HtmlPresenter(this, this, null);
        addOtherPs(htmlPresenter);
        initStart();
    }

    public void initStart() {
        SettingPreferences spf = SettingPreferences.getInstance();
        // result is the value read here; accepting the dialog below sets it too, so goToStart
        // also acts after a first-launch acceptance.
        result = spf.getData(acceptProtocol, false);
        if (!result) {
            // Baidu map privacy stays not-agreed until the user accepts; initSDK later flips it to
            // true.
            SDKInitializer.setAgreePrivacy(ParkSubApplication.getInstance(), false);
            // The dialog is built once and reused, and show is skipped if it is already visible,
            // so repeated calls never stack dialogs.
            if (mProtocolDialog == null) {
                mProtocolDialog = new ProtocolDialog(this, new ProtocolDialog.Callback() {
                    @Override
                    public void onCall(boolean b) {
                        // When b is false the protocol was declined, and the activity finishes
                        // without initializing any SDK.
                        if (b) {
                            spf.save(acceptProtocol, true);
                            result = true;
                            // 初始化sdk
                            initSDK();
                            // Closed before either the guide page or the advert request.
                            mProtocolDialog.dismiss();
                            //第一次启动登录后到引导页
                            if (!AppFunctionUtil.loginToGuide(StartActivityJZ2.this)) {
                                //不需要引导或已经引导过，请求接口获取广告
                                mPresenter.reqStartAdvertise();
                            }
                        } else
                            finish();
                    }

                    @Override
                    public void onClick(String url) {
                        // A link tapped in the dialog is resolved through htmlPresenter; a null
                        // url is ignored.
                        if (url != null)
                            reqHtmlAddress(url);
                    }
                });
            }
            if (!mProtocolDialog.isShowing())
                mProtocolDialog.show();
        } else {
            //第一次启动登录后到引导页
            if (!AppFunctionUtil.loginToGuide(this)) {
                //不需要引导或已经引导过，请求接口获取广告
                mPresenter.reqStartAdvertise();
            }
            // If the protocol was already accepted, the SDKs are initialized after the
            // guide-or-advert decision, not before it as on the acceptance path.
            initSDK();
        }
    }

    /**
     * Starts UpdateService on every launch of this screen to check for updates.
     */
    @Override
    protected void initData() {
        //检查更新
        startService(new Intent(this, UpdateService.class));
    }

    @Override
    public void initView() {
        // Tapping the timer skips the countdown, because sendGotoMain(0) queues message 0 at once
        // unless one is already pending.
        layout_start_timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转引导页，登录页，主页
                sendGotoMain(0);
            }
        });
    }

    @Override
    public void initReq() {
        super.initReq();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigation runs only when an advert is still held; it is cleared first so goToMain does
        // not return early.
        if (mAdvertiseInfo != null) {
            mAdvertiseInfo = null;
            goToMain();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks and the navigation message so neither fires after the
        // activity is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK goes to the main page via guideToMain; every other
        // result just closes the splash.
        if (1 == requestCode && RESULT_OK == resultCode) {
            //返回成功，直接跳转到主页
            AppFunctionUtil.guideToMain(this);
            finish();
        } else
            finish();
    }

    /**
     * Shows the remaining seconds and re-posts itself one second later with the same count until
     * it reaches zero. For example, time 5 shows 5, 4, 3, 2, 1, 0 over about five seconds, then
     * navigates.
     */
    private void sendTiming(boolean first, int time) {
        onChangeTime(time);
        if (time <= 0) {
            //跳转引导页，登录页，主页
            sendGotoMain(0);
            return;
        }

        //倒计时
        if (handler != null) {
            //移除之前的定时
            handler.removeMessages(1);
            //重新定时
            Message msg = new Message();
            msg.what = 1;
            Bundle bundle = new Bundle();
            // "first" is stored, but the handler reads only "time".
            bundle.putBoolean("first", first);
            bundle.putInt("time", time);
            msg.setData(bundle);
            handler.sendMessageDelayed(msg, 1000);
        } else {
            //直接进主页
            goToMain();
        }
    }

    /**
     * The timing is a delay in milliseconds. The hasMessages(0) check means a tap and the end of
     * the countdown cannot queue two navigations.
     */
    private void sendGotoMain(long timing) {
        if (handler == null) {
            //直接进主页
            goToMain();
            return;
        }

        if (!handler.hasMessages(0)) {
            handler.sendEmptyMessageDelayed(0, timing);
        }
    }

    /**
     * Returns early if any of the views is null, as after unbind. A negative time is shown as 0.
     */
    private void onChangeTime(int time) {
        if (tv_start_timing == null || divider_start_timing == null || layout_start_timing == null)
            return;

        tv_start_timing.setText(String.valueOf(time <= 0 ? 0 : time));
        tv_start_timing.setVisibility(View.VISIBLE);
        divider_start_timing.setVisibility(View.VISIBLE);
        // The click listener is attached again only when the layout was GONE, as onAdvertiseError
        // leaves it, before the layout is made visible.
        if (layout_start_timing.getVisibility() == View.GONE) {
            layout_start_timing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转页面
                    sendGotoMain(0);
                }
            });
        }
        layout_start_timing.setVisibility(View.VISIBLE);
    }

    /**
     * A positive advert time starts the countdown; zero or less navigates after 500 ms with no
     * timer shown.
     */
    private void handleGoto(int time) {
        if (time > 0) {
            //定时跳转页面
            sendTiming(true, time);
        } else {
            sendGotoMain(500);
        }
    }

    /**
     * Message 1 is a countdown tick; any other what, in practice 0 from sendGotoMain, calls
     * goToMain.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        // 倒计时，时间减少1秒
                        int time = bundle.getInt("time");
                        // Each tick passes the stored count minus one to sendTiming, which shows
                        // it and stops at zero.
                        sendTiming(false, time - 1);
                    }
                    break;
                default:
                    goToMain();
                    break;
            }
            return false;
        }
    });

    /**
     * Holds whether the protocol was accepted; it is set in initStart and again when the dialog is
     * accepted.
     */
    Boolean result;
    /**
     * Set once goToStart schedules navigation, so later calls return at once.
     */
    boolean isGoto;

    /**
     * With bool true it waits 3000 ms; otherwise it waits 500 ms unless getFirstStart is true, in
     * which case it goes on at once. Both callers in this class pass false.
     */
    private synchronized void goToStart(boolean bool) {
        if (isGoto) {
            return;
        }
        // Navigation is scheduled only once the protocol has been accepted.
        if (result) {
            isGoto = true;
            //判断是否是第一次启动
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (bool) {
                            Thread.sleep(3000);
                        } else if (!SettingPreferences.getInstance().getFirstStart()) {
                            Thread.sleep(500);
                        }
                        goToMain();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * When the activity is already finishing, loginToMain is skipped but finish is still called.
     */
    private void goToMain() {
        if (mAdvertiseInfo != null)
            return;
        if (!isFinishing())
            AppFunctionUtil.loginToMain(this);
        finish();
    }

    @Override
    public void onAdvertiseResult(AdvertiseData result, List<AdvertiseInfo> list, AdvertiseInfo advertiseInfo) {
        // An advertisetime of 0 falls back to 5 seconds; a value such as 3 is used as given.
        int time = advertiseInfo.advertisetime == 0 ? 5 : advertiseInfo.advertisetime;
        ((ImageGlider) Glider.with(iv_start_view, advertiseInfo.imgurl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On a failed image load, both handleGoto and goToStart schedule
                        // navigation. Whichever reaches goToMain second skips loginToMain, because
                        // the activity is already finishing.
                        handleGoto(time);
                        goToStart(false);
                        // Returning false lets Glide continue its default handling on the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The countdown starts only once the image is ready, so it runs while the
                        // advert is actually visible.
                        handleGoto(time);
                        return false;
                    }
                })).into();
    }

    @Override
    public void onAdvertiseError() {
        // The timer is hidden because no countdown will run; goToStart takes over navigation.
        layout_start_timing.setVisibility(View.GONE);
        goToStart(false);
    }

    /**
     * 请求网页地址
     */
    private void reqHtmlAddress(String url) {
        if (htmlPresenter != null)
            htmlPresenter.reqHtmlAddress(url);
    }

    /**
     * 初始化sdk
     */
    public void initSDK() {
        // Privacy agreement is set before initialize, the order the Baidu SDK requires.
        SDKInitializer.setAgreePrivacy(ParkSubApplication.getInstance(), true);
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(ParkSubApplication.getInstance());

        //初始化友盟统计SDK
        UMAnalyzer.init(ParkSubApplication.getInstance());
        //友盟登录
        UMAnalyzer.onSignIn(SettingPreferences.getInstance().getU());
        //Bugly SDK初始化
        try {
            // Bugly failures are caught and printed so the city, network and push setup below
            // still runs.
            BuglyUtil.init(ParkSubApplication.getInstance(), "YOUR_BUGLY_APP_ID", true);
            BuglyUtil.setVersion(this, "1.0.6");
        } catch (Exception e) {
            e.printStackTrace();
        }

        CitySelectHelper.getDefault().init();
        NetUtils.init(RxBus.getDefault(), this);
        // Push starts only if the configurator provides an enabled push section.
        openPushService(Configurator.getConfigure().getPush());
    }

    private void openPushService(PushConfigure configure) {
        // With no configuration, or with push disabled, no push service is started.
        if (configure == null || !configure.isEnable())
            return;
        PushConfigure.PushInfo info = null;
        PushConfigure.PushInfo pInfo = configure.getRelease();
        PushConfigure.PushInfo dInfo = configure.getDebug();
        // Release settings win over debug settings when both are present.
        if (pInfo != null)
            info = pInfo;
        else if (dInfo != null)
            info = dInfo;

        if (info != null) {
            ELifeUtil.initForegroundCallbacks(ParkSubApplication.getInstance());
            PushManager manager = new PushManager();
            manager.init(this, info.getHost(), info.getPort(), info.getName());

            // Push login happens only when the push-message setting is on.
            if (ConfigInfo.getPushMessage(this)) {
                PushManager.login(this, SettingPreferences.getInstance().getU());
            }
        }
    }
}
