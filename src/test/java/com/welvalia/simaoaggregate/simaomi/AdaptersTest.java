/*
 * Drives each Mi adapter through load, show, click, close and unload in a Robolectric activity,
 * and checks the exact order of delegate callbacks in a shared Recorder and what is left on
 * screen. Before each test the Mi SDK is initialised with app id "app1", so loads can succeed.
 * Recorder.idle then runs the main-thread work a load posts, so callbacks are checked only after
 * it. Views are found and tapped by their visible text ("Ad z1", "Close", "Skip"), and "Ad z1"
 * comes from the zone id "z1" that setup gives.
 */
package com.welvalia.simaoaggregate.simaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welvalia.spfan.SimaoAdConfig;
import com.welvalia.spfan.SimaoPlatformAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own resumed activity,
     * content root and recorder.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The activity's content root, where interstitial and video ads are expected to appear; the
     * tests search it and count its children.
     */
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    private final Recorder recorder = new Recorder();

    /**
     * Runs before every test, so each one starts with the SDK ready and loads can deliver ads.
     */
    @Before
    public void startSdk() {
        SimaoPlatformMi.instance().initSdk(activity, "app1", activity.getPackageName());
    }

    /**
     * Hands an adapter zone "z1" and the shared recorder, and returns it with the type it was
     * passed, so a test can call subclass methods without a cast.
     */
    private <T extends SimaoPlatformAdapter> T setup(T adapter) {
        adapter.setup(new SimaoAdConfig("app1", "z1"), recorder, activity);
        return adapter;
    }

    @Test
    public void everyAdapterRefusesAnEmptyAppIdOrZoneId() throws Exception {
        // Combines the class lists of both platforms, so the check covers every class the
        // aggregator could instantiate, each built by reflection as in SimaoPlatformMiTest.
        List<Class> classes = new ArrayList<>(SimaoPlatformMi.instance().getAdapterClasses());
        classes.addAll(SimaoPlatformNativeMi.instance().getAdapterClasses());
        // Child count taken before the loop; it must be unchanged at the end, so a refused adapter
        // may leave nothing on screen.
        int shown = content.getChildCount();
        for (Class adapterClass : classes) {
            // Two configs to refuse: an empty app id, and a null zone id. Each must give exactly
            // one AdZoneIdEmpty failure whose message prints as null, even though the SDK is
            // ready.
            for (SimaoAdConfig config : Arrays.asList(new SimaoAdConfig("", "z1"), new SimaoAdConfig("app1", null))) {
                Recorder refused = new Recorder();
                // A fresh recorder and adapter for each config, so one refusal's events can't mix
                // into the next check.
                SimaoPlatformAdapter adapter = (SimaoPlatformAdapter) adapterClass.getDeclaredConstructor().newInstance();
                adapter.setup(config, refused, activity);
                adapter.loadAd();
                // Idling lets any posted callback run, so a late second callback would also fail
                // the assertion.
                Recorder.idle(1000);
                // The class name is the assertion message, so a failure names the adapter that
                // broke.
                assertEquals(adapterClass.getSimpleName(), Arrays.asList("onFailToReceiveAd AdZoneIdEmpty null"), refused.events);
            }
        }
        assertEquals(shown, content.getChildCount());
    }

    @Test
    public void bannerShowsClicksAndDismissesAndLoadsOnceUntilUnload() {
        SimaoMiBannerAdapter banner = setup(new SimaoMiBannerAdapter());
        banner.loadAd();
        Recorder.idle(1000);
        View bannerView = banner.getBannerView();
        // The first load gives onReceiveAd, and the tap on the ad block gives onClicked.
        Recorder.click(bannerView, "Ad z1");

        // A second loadAd before unload must not build a new view: the same View object is
        // expected, and no second onReceiveAd is recorded.
        banner.loadAd();
        Recorder.idle(1000);
        assertSame(bannerView, banner.getBannerView());

        // Close is expected to report onSkipped rather than onComplete, and to take the ad out of
        // the banner view.
        Recorder.click(bannerView, "Close");
        assertEquals(Arrays.asList("onReceiveAd", "onClicked", "onSkipped"), recorder.events);
        assertNull(Recorder.find(bannerView, "Ad z1"));

        // After unload the banner view is null, and the next load builds a new container holding
        // one ad; its onReceiveAd is the fourth event, at index 3.
        banner.unload();
        assertNull(banner.getBannerView());
        banner.loadAd();
        Recorder.idle(1000);
        ViewGroup next = (ViewGroup) banner.getBannerView();
        assertEquals(1, next.getChildCount());
        assertEquals("onReceiveAd", recorder.events.get(3));
        // Unloading empties the container that the second load built.
        banner.unload();
        assertEquals(0, next.getChildCount());
    }

    @Test
    public void interstitialShowsClicksAndCloses() {
        SimaoMiInterstitialAdapter interstitial = setup(new SimaoMiInterstitialAdapter());
        interstitial.loadAd();
        // The ad is not available right after loadAd; it becomes available only once idle has run
        // the load's callbacks.
        assertFalse(interstitial.isAdAvailable());
        Recorder.idle(1000);
        assertTrue(interstitial.isAdAvailable());

        // The ad is laid over the activity content, so the taps search content; Close must give
        // onComplete, spend the ad and remove its view.
        interstitial.showAd();
        Recorder.click(content, "Ad z1");
        Recorder.click(content, "Close");
        assertEquals(Arrays.asList("onReceiveAd", "onClicked", "onComplete"), recorder.events);
        assertFalse(interstitial.isAdAvailable());
        assertNull(Recorder.find(content, "Ad z1"));
    }

    @Test
    public void interstitialThatFailsToRenderCompletesAndNoAdIsAFailure() {
        SimaoMiInterstitialAdapter interstitial = setup(new SimaoMiInterstitialAdapter());
        interstitial.loadAd();
        Recorder.idle(1000);
        // Finishing the activity after a successful load makes the show fail; the test expects
        // that to be reported as onComplete, with no ad left available.
        activity.finish();
        interstitial.showAd();
        assertFalse(interstitial.isAdAvailable());

        // Reloading while the activity is finishing gets no ad, which must arrive as
        // PlatformAdFailed with message MMAdError.LOAD_NO_AD.
        interstitial.loadAd();
        Recorder.idle(1000);
        assertEquals(Arrays.asList("onReceiveAd", "onComplete", "onFailToReceiveAd PlatformAdFailed MMAdError.LOAD_NO_AD"),
                recorder.events);
        assertFalse(interstitial.isAdAvailable());
    }

    @Test
    public void splashShowsInItsOwnContainerAndCompletesOnSkip() {
        SimaoMiSplashAdapter splash = setup(new SimaoMiSplashAdapter());
        // The splash is told its activity is resumed before it loads, just as ExampleHost does.
        splash.onResume();
        splash.loadAd();
        Recorder.idle(1000);
        // The splash is expected in the activity's splash_ad_container, not in content; Skip gives
        // onComplete and empties that container.
        ViewGroup container = activity.findViewById(R.id.splash_ad_container);
        Recorder.click(container, "Ad z1");
        Recorder.click(container, "Skip");
        assertEquals(Arrays.asList("onReceiveAd", "onClicked", "onComplete"), recorder.events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashDismissedWhilePausedCompletesOnResume() {
        SimaoMiSplashAdapter splash = setup(new SimaoMiSplashAdapter());
        splash.onResume();
        splash.loadAd();
        Recorder.idle(1000);
        // Pausing, then idling 3000 ms after the load, must not report completion.
        splash.onPause();
        Recorder.idle(3000);
        assertEquals(Arrays.asList("onReceiveAd"), recorder.events);
        // onComplete must come out of onResume itself: the assertion follows with no idle in
        // between.
        splash.onResume();
        assertEquals(Arrays.asList("onReceiveAd", "onComplete"), recorder.events);
    }

    @Test
    public void videoPlaysAndIsSpentOnceClosed() {
        SimaoMiVideoAdapter video = setup(new SimaoMiVideoAdapter());
        video.loadAd();
        // The video is expected to be available right after loadAd, with no idle, unlike the
        // interstitial.
        assertTrue(video.isAdAvailable());

        video.showAd();
        Recorder.click(content, "Ad z1");
        // Skip reports onSkipped but leaves the ad up; Close then reports onComplete and spends
        // the ad.
        Recorder.click(content, "Skip");
        Recorder.click(content, "Close");
        assertEquals(Arrays.asList("onReceiveAd", "onClicked", "onSkipped", "onComplete"), recorder.events);
        assertFalse(video.isAdAvailable());
    }

    @Test
    public void nativeInterstitialShowsInItsOverlayAndEmptiesIt() {
        SimaoMiNativeInterstitialAdapter nativeAd = setup(new SimaoMiNativeInterstitialAdapter());
        nativeAd.loadAd();
        assertTrue(nativeAd.isAdAvailable());
        // The overlay is the activity's inter_container, and it stays GONE until showAd.
        ViewGroup overlay = activity.findViewById(R.id.inter_container);
        assertEquals(View.GONE, overlay.getVisibility());

        nativeAd.showAd();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        Recorder.click(overlay, "Ad z1");
        // Close must hide the overlay, remove its children and spend the ad.
        Recorder.click(overlay, "Close");
        assertEquals(Arrays.asList("onReceiveAd", "onClicked", "onComplete"), recorder.events);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, overlay.getChildCount());
        assertFalse(nativeAd.isAdAvailable());

        // A show after the ad is spent, followed by unload, must still leave the overlay empty.
        nativeAd.showAd();
        nativeAd.unload();
        assertEquals(0, overlay.getChildCount());
    }
}
