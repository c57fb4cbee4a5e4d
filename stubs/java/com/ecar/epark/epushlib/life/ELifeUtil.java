package com.ecar.epark.epushlib.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the maker's push library (epushlib): tracks whether the app is in the foreground
 * by counting started activities through ActivityLifecycleCallbacks (registered once).
 */
public class ELifeUtil {

    private static boolean sRegistered;
    private static int sStarted;

    public static synchronized void initForegroundCallbacks(Application application) {
        if (sRegistered) {
            return;
        }
        sRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                sStarted++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStarted = Math.max(0, sStarted - 1);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
