/*
 * Checks that both Mi platform singletons keep their identity, their reported ids, versions and
 * ordered adapter lists, and the SDK init logic. The init tests reset the static
 * SimaoPlatformMi.isInitSdk first, so each one starts from an uninitialised flag whatever earlier
 * calls did. The Robolectric main looper clock is used to show that a failed init is retried every
 * 10000 ms, while loads report the SDK error in the meantime.
 */
package com.welvalia.simaoaggregate.simaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.welvalia.spfan.SimaoAdConfig;
import com.welvalia.spfan.SimaoPlatformAdapter;
import com.xiaomi.ad.common.MimoSdkConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SimaoPlatformMiTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void platformsRegisterAndTheirAdapterClassesInstantiate() throws Exception {
        SimaoPlatformMi mi = SimaoPlatformMi.instance();
        assertSame(mi, SimaoPlatformMi.instance());
        // The Mi platform reports a fixed version string, while the native platform reports
        // whatever MimoSdkConfig gives at run time.
        assertEquals(Arrays.asList(202, "ZYAGAdPlatformTypeMi", "V1.5.6", "mi"),
                Arrays.asList(mi.typeId(), mi.typeEnumName(), mi.sdkVersion(), mi.analyticsName()));
        // The list is compared in order, so reordering the adapter classes breaks this assertion.
        assertEquals(Arrays.asList(SimaoMiBannerAdapter.class, SimaoMiInterstitialAdapter.class,
                SimaoMiSplashAdapter.class, SimaoMiVideoAdapter.class), mi.getAdapterClasses());

        SimaoPlatformNativeMi nativeMi = SimaoPlatformNativeMi.instance();
        assertSame(nativeMi, SimaoPlatformNativeMi.instance());
        assertEquals(Arrays.asList(207, "ZYAGAdPlatformTypeNativeMi", MimoSdkConfig.getCurrentVersionString(), "nativeMi"),
                Arrays.asList(nativeMi.typeId(), nativeMi.typeEnumName(), nativeMi.sdkVersion(), nativeMi.analyticsName()));
        assertEquals(Arrays.asList(SimaoMiNativeInterstitialAdapter.class), nativeMi.getAdapterClasses());

        // Each listed class needs a no-argument constructor that getDeclaredConstructor can reach,
        // and it must build a SimaoPlatformAdapter.
        for (Class adapterClass : mi.getAdapterClasses()) {
            assertTrue(adapterClass.getDeclaredConstructor().newInstance() instanceof SimaoPlatformAdapter);
        }
        assertTrue(nativeMi.getAdapterClasses().get(0).getDeclaredConstructor().newInstance() instanceof SimaoPlatformAdapter);
    }

    @Test
    public void initSdkStartsTheSdkOnce() {
        // Resets the static flag so that the next call is this test's first init.
        SimaoPlatformMi.isInitSdk = false;
        SimaoPlatformMi.instance().initSdk(activity, "app1", activity.getPackageName());
        assertTrue(SimaoPlatformMi.isInitSdk);
        assertTrue(MimoSdk.isSdkReady());

        // Once started, a call that would fail is not passed on.
        SimaoPlatformMi.instance().initSdk(activity, "", activity.getPackageName());
        assertTrue(MimoSdk.isSdkReady());
    }

    @Test
    public void aFailedInitIsRetriedAndLoadsBeforeItReportTheSdkError() {
        SimaoPlatformMi.isInitSdk = false;
        // Start time on the Robolectric clock, the base for the retry times checked below.
        long start = SystemClock.uptimeMillis();
        // An empty app id makes init fail, so the flag stays false and the SDK is not ready.
        SimaoPlatformMi.instance().initSdk(activity, "", activity.getPackageName());
        assertFalse(SimaoPlatformMi.isInitSdk);
        assertFalse(MimoSdk.isSdkReady());

        Recorder recorder = new Recorder();
        // A video and a splash both load while init has failed, and each must report the init
        // error as PlatformAdFailed exactly once.
        for (SimaoPlatformAdapter adapter : Arrays.asList(new SimaoMiVideoAdapter(), new SimaoMiSplashAdapter())) {
            adapter.setup(new SimaoAdConfig("app1", "z1"), recorder, activity);
            adapter.loadAd();
        }
        Recorder.idle(1000);
        String sdkError = "onFailToReceiveAd PlatformAdFailed MiMoNewSdk.init has not succeeded";
        assertEquals(Arrays.asList(sdkError, sdkError), recorder.events);

        // The first retry is due 10000 ms after start. After the earlier idle of 1000, idling 9000
        // more reaches 10000, so it runs, and the next retry is then due at 20000.
        assertEquals(start + 10000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        Recorder.idle(9000);
        // The retry ran, failed with the same arguments, and set up the next one.
        assertEquals(start + 20000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void templateLoaderIsMadeOncePerProcess() {
        // One loader per process: the second call, with zone "z2", returns the object the first
        // call made.
        MMAdTemplate template = SimaoPlatformMi.instance().initTemplateAd(activity.getApplication(), "z1");
        assertNotNull(template);
        assertSame(template, SimaoPlatformMi.instance().initTemplateAd(activity.getApplication(), "z2"));
    }
}
