/*
 * Every adapter is built by reflection, set up with one shared printing delegate and loaded before
 * any of them is shown. A single one-second idle then lets all the load callbacks arrive. Each
 * adapter is then handled by its kind: a banner whose load produced a view is attached to the
 * activity, an available interstitial or video is shown, and a splash is paused, left three
 * seconds and resumed. Each platform's enum name, type id, analytics name and SDK version are
 * printed before its adapters load.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvalia.spfan.SimaoAdConfig;
import com.welvalia.spfan.SimaoAdPlatform;
import com.welvalia.spfan.SimaoPlatformAdapter;
import com.welvalia.spfan.SimaoPlatformBannerAdapter;
import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.welvalia.spfan.SimaoPlatformSplashAdapter;
import com.welvalia.spfan.SimaoPlatformVideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The aggregator's part, which no registry serves: it loads every adapter with the appId and zoneId
 * given as -DappId and -DzoneId, shows what is available and prints every callback. The README's
 * start command runs it; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        // A property that is not set gives an empty string, and AdaptersTest shows that adapters
        // refuse an empty app id with AdZoneIdEmpty.
        String appId = System.getProperty("appId", "");
        String zoneId = System.getProperty("zoneId", "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Overrides record to print instead of store, so events stays empty; all five callbacks
        // reach it through Recorder's overrides.
        Recorder printer = new Recorder() {
            @Override
            void record(SimaoPlatformAdapter adapter, String event) {
                System.out.println(adapter.getClass().getSimpleName() + ": " + event);
            }
        };

        // The SDK is initialised once, with the given app id, before any adapter of either
        // platform loads.
        SimaoPlatformMi.instance().initSdk(activity, appId, activity.getPackageName());
        List<SimaoPlatformAdapter> adapters = new ArrayList<>();
        for (SimaoAdPlatform platform : Arrays.asList(SimaoPlatformMi.instance(), SimaoPlatformNativeMi.instance())) {
            System.out.println(platform.typeEnumName() + " " + platform.typeId() + " " + platform.analyticsName()
                    + " " + platform.sdkVersion());
            for (Class adapterClass : platform.getAdapterClasses()) {
                SimaoPlatformAdapter adapter = (SimaoPlatformAdapter) adapterClass.getDeclaredConstructor().newInstance();
                adapter.setup(new SimaoAdConfig(appId, zoneId), printer, activity);
                // Splash adapters are resumed before loading, as in AdaptersTest.
                if (adapter instanceof SimaoPlatformSplashAdapter splash) {
                    splash.onResume();
                }
                adapter.loadAd();
                adapters.add(adapter);
            }
        }
        // One idle for all adapters: every load callback posted within that second runs before
        // anything is shown.
        Recorder.idle(1000);

        for (SimaoPlatformAdapter adapter : adapters) {
            // The else-if chain gives each adapter exactly one branch, and a banner is attached
            // only when its load produced a view.
            if (adapter instanceof SimaoPlatformBannerAdapter banner && banner.getBannerView() != null) {
                activity.addContentView(banner.getBannerView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                System.out.println("banner view on screen");
            } else if (adapter instanceof SimaoPlatformInterstitialAdapter interstitial && interstitial.isAdAvailable()) {
                interstitial.showAd();
                System.out.println(adapter.getClass().getSimpleName() + " shown");
            } else if (adapter instanceof SimaoPlatformVideoAdapter video && video.isAdAvailable()) {
                video.showAd();
                System.out.println(adapter.getClass().getSimpleName() + " shown");
            } else if (adapter instanceof SimaoPlatformSplashAdapter splash) {
                // The activity goes to the background while the splash times out, and comes back.
                splash.onPause();
                Recorder.idle(3000);
                splash.onResume();
            }
        }
    }
}
