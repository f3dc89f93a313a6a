/*
 * Singleton that describes the mediation platform to the aggregator: it lists the four adapter
 * classes, returns fixed identifiers, starts the SDK and hands out shared ad loaders. initSdk
 * calls MiMoNewSdk.init while isInitSdk is false and retries 10 seconds after each failure until
 * onSuccess sets the flag. Each init...Ad method creates its loader and calls onCreate on the
 * first call only, then returns that same object, whatever zoneId is passed later. Every adapter
 * of one type therefore shares the loader built for the first zone id. The lazy checks here use no
 * locking.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.welvalia.spfan.SimaoAdPlatform;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import java.util.ArrayList;

public class SimaoPlatformMi extends SimaoAdPlatform {

    /**
     * Created on the first call to instance().
     */
    private static SimaoPlatformMi _instance = null;

    public static SimaoPlatformMi instance() {

        if (_instance == null) {
            _instance = new SimaoPlatformMi();
        }

        return _instance;
    }

    private SimaoPlatformMi() {
    }

    /**
     * Static, so one flag for the process; only a successful init callback sets it true.
     */
    public static boolean isInitSdk;

    @Override
    public ArrayList<Class> getAdapterClasses() {
        // Builds a new list on each call, in the order banner, interstitial, splash, video.
        ArrayList<Class> adapterClasses = new ArrayList<>();
        
        adapterClasses.add(SimaoMiBannerAdapter.class);
        adapterClasses.add(SimaoMiInterstitialAdapter.class);
        adapterClasses.add(SimaoMiSplashAdapter.class);
        adapterClasses.add(SimaoMiVideoAdapter.class);
         
        return adapterClasses;
    }

    @Override
    public int typeId() {
        return 202;
    }

    @Override
    public String typeEnumName() {
        return "ZYAGAdPlatformTypeMi";
    }

    @Override
    public String sdkVersion() {
        // A constant string, not a value read from the SDK.
        return "V1.5.6";
    }

    @Override
    public String analyticsName() {
        return "mi";
    }


    /**
     * SDK初始化
     * @param context
     * @param appId
     * @param packName
     */
    public void initSdk(final Context context, final String appId, final String packName) {
        // The flag is checked at call time and stays false until onSuccess, so a call made while
        // an init is still pending starts another init.
        if (!isInitSdk) {
            // Debug and staging are both turned off in the SDK config.
            MiMoNewSdk.init(context, appId, packName,
                    new MIMOAdSdkConfig.Builder()
                            .setDebug(false)
                            .setStaging(false)
                            .build(), new IMediationConfigInitListener() {
                        @Override
                        public void onSuccess() {
                            isInitSdk = true;
                        }

                        @Override
                        public void onFailed(int code) {
                            // Retries after 10000 ms with the same arguments, on a Handler bound
                            // to the callback's thread; the number of retries has no limit.
                            isInitSdk = false;
                            //若没有初始化成功，10秒后重试
                            new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        initSdk(context, appId, packName);
                                                    }
                                                }
                                    , 10000);

                        }
                    });
        }

    }

    private MMAdBanner mmAdBanner;

    public MMAdBanner initBannerAd(final Application application, final String zoneId) {

        // The loader is built and onCreate'd on the first call only, and later arguments are
        // ignored. Example: a call with zone A, then one with zone B, both return the zone A
        // banner.
        if (mmAdBanner == null) {
            mmAdBanner = new MMAdBanner(application, zoneId);

            mmAdBanner.onCreate();
        }
        return mmAdBanner;
    }

    private MMAdTemplate mmAdTemplate;

    /**
     * Uses the same create-once pattern as initBannerAd.
     */
    public MMAdTemplate initTemplateAd(final Application application, final String zoneId) {

        if (mmAdTemplate == null) {
            mmAdTemplate = new MMAdTemplate(application, zoneId);

            mmAdTemplate.onCreate();
        }
        return mmAdTemplate;
    }

    private MMAdFullScreenInterstitial mmFullScreenInterstitialAd;

    public MMAdFullScreenInterstitial initFullScreenInterstitialAd(final Application application, final String zoneId) {

        // Built only once, so the interstitial adapters share the loader made for the first
        // zoneId.
        if (mmFullScreenInterstitialAd == null) {
            mmFullScreenInterstitialAd = new MMAdFullScreenInterstitial(application, zoneId);

            mmFullScreenInterstitialAd.onCreate();
        }
        return mmFullScreenInterstitialAd;
    }

    private MMAdRewardVideo mVideoAd;

    public MMAdRewardVideo initRewardVideoAd(final Application application, final String zoneId) {

        // Built only once, so the video adapters share the loader made for the first zoneId.
        if (mVideoAd == null) {
            mVideoAd = new MMAdRewardVideo(application, zoneId);
            mVideoAd.onCreate();
        }
        return mVideoAd;
    }
}
