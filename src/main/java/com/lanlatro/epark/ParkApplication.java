/*
 * Application class for the app. It keeps a static reference to itself, installs MultiDex before
 * onCreate, and in the main process only sets up analytics pre-init, the Configurator from a raw
 * resource, ImageLoader and the ApiBox network client. exit and back close an activity and, unless
 * it is MainActivity, end the whole process. getCurrentProcessName feeds isCurrentProcess, which
 * decides whether onCreate goes past setting the instance. Helpers exist to start LeakCanary
 * through reflection and to start push from a PushConfigure.
 */
package com.lanlatro.epark;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.ecar.epark.epushlib.life.ELifeUtil;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.PushConfigure;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.main.presenter.MainPresenter;
import com.lanlatro.epark.push.PushManager;
import com.lanlatro.epark.service.UpdateService;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class ParkApplication extends MultiDexApplication {
    /**
     * Set at the start of onCreate, before the process check, so getInstance works in every
     * process but returns null before onCreate runs.
     */
    private static ParkApplication instance;
    public static String SID = "";

    public ParkApplication() {

    }

    public static ParkApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate uses them.
        MultiDex.install(this);
    }

    public void back(Activity activity) {
        exit(activity);
    }

    public void exit(Activity activity) {
        // Stops the update service and finishes the activity in all cases, but only kills the
        // process when the activity is not MainActivity; from MainActivity the process keeps
        // running.
        MainPresenter.hasBacks = false;
        UMAnalyzer.onKillProcess(this);
        activity.stopService(new Intent(ParkApplication.this, UpdateService.class));
        activity.finish();
        if (!(activity instanceof MainActivity)) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public boolean isCurrentProcess() {
        final String packageName = getPackageName();
        final String processName = getCurrentProcessName();
        // A null name, meaning the process could not be found, counts as the main process so that
        // setup still runs; a process named e.g. "package:push" does not.
        final boolean defaultProcess = processName == null || processName.equals(packageName);
        return defaultProcess;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;

        // Secondary processes stop here with only instance set.
        if (!isCurrentProcess()) {
            return;
        }

        this.getApplicationInfo();
        //只在主进程初始化
        UMConfigure.preInit(this, BuildConfig.UMENG_APPKEY_VALUE, BuildConfig.UMENG_CHANNEL_VALUE);

        // Must run before anything reads configuration, since it loads R.raw.configure into the
        // Configurator.
        Configurator.init(this, R.raw.configure);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // Builds the shared network client with the request key from BuildConfig and 30000 for all
        // three timeouts.
        new ApiBox.Builder()
                .application(this)
                .debug(BuildConfig.LOG_DEBUG)
                .reqKey(BuildConfig.REQUEST_KEY)
                .readTimeOut(30000)
                .connetTimeOut(30000)
                .writeTimeOut(30000)
                .veriNgis(true)
                .build();

        openSafetyDetector();
    }

    /**
     * The class is looked up by name through reflection, so the app builds and runs without the
     * library; any failure, including the class being absent, is caught and printed.
     */
    private void openLeakCanary() {
        try {
            String name = "com.squareup.leakcanary.LeakCanary";
            Class<?> threadClass = Class.forName(name);
            final Method getDeclaredMethod = threadClass.getDeclaredMethod("isInAnalyzerProcess", Context.class);
            Object analyzerProcess = getDeclaredMethod.invoke(null, getApplicationContext());
            // Inside LeakCanary's own analyzer process it returns early, so install runs only in
            // the app's process.
            if (analyzerProcess instanceof Boolean && (Boolean) analyzerProcess) {//是否是检测进程
                return;
            }
            Method install = threadClass.getDeclaredMethod("install", Application.class);
            install.invoke(null, this);//执行install 方法
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSafetyDetector() {
    }

    private void openPushService(PushConfigure pushConfigure) {
        if (pushConfigure != null && pushConfigure.isEnable()) {
            PushConfigure.PushInfo release = pushConfigure.getRelease();
            PushConfigure.PushInfo debug = pushConfigure.getDebug();
            // Release settings win over debug ones; if neither is present, push is not started at
            // all.
            PushConfigure.PushInfo pushInfo = release != null ? release :
                    debug != null ? debug : null;
            if (pushInfo != null) {
                // Foreground callbacks are registered before PushManager.init so app state is
                // tracked from the start of push.
                ELifeUtil.initForegroundCallbacks(this);
                new PushManager().init(this,
                        pushInfo.getHost(),
                        pushInfo.getPort(),
                        pushInfo.getName());

                //启动时，如果开启了推送，登录推送
                if (ConfigInfo.getPushMessage(this)) {
                    PushManager.login(this, SettingPreferences.getInstance().getU());
                }
            }
        }
    }

    /**
     * Walks the running processes until one has this process's pid and returns its name; null when
     * the service, the list or a match is missing.
     */
    public String getCurrentProcessName() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processInfoList.iterator();

        ActivityManager.RunningAppProcessInfo processInfo;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            processInfo = iterator.next();
        } while (processInfo.pid != android.os.Process.myPid());

        return processInfo.processName;
    }
}
