package com.lanlatro.epark;

import android.support.v4.content.FileProvider;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as the tests run it (robolectric.properties): ParkSubApplication, with ButterKnife's
 * click debouncer re-armed before each test. A test that ends on a bound click leaves it disarmed,
 * because the looper that would re-arm it is reset, and the next test's clicks would be dropped.
 * FileProvider's roots, kept for the process, are forgotten too: each test has other folders.
 */
public class TestParkSubApplication extends ParkSubApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
