/*
 * Bridges the aggregator's interstitial contract to the mediation SDK's full-screen interstitial
 * in two phases. loadAd checks the config and takes the shared loader from SimaoPlatformMi. After
 * one second it runs initLoadInterstitial, which loads with a 1080x1920 config oriented to match
 * the activity. A successful load stores the ad in mAd, which isAdAvailable reads, and reports
 * onReceiveAd. showAd attaches an interaction listener and shows mAd; a close or a render failure
 * reports onComplete and clears mAd, so another load is needed before the next show.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class SimaoMiInterstitialAdapter extends SimaoPlatformInterstitialAdapter {

    private final static String TAG = "Interstitial";

 
    public SimaoMiInterstitialAdapter() {
        super();
    }

    /**
     * The showable ad; it is non-null only between a successful load and a close, a render failure
     * or unload.
     */
    private MMFullScreenInterstitialAd mAd;//广告

    /**
     * Taken from the singleton, so this loader is shared by every instance of this adapter.
     */
    private MMAdFullScreenInterstitial mInterstitial;

    //初始化需要有相应的activity，初始化完成后加载广告


    @Override
    public void loadAd() {

        // appId and zoneId must both be non-null and non-empty; otherwise AdZoneIdEmpty is
        // reported and nothing is loaded.
        if (this.getConfig() == null ||
                this.getConfig().appId == null || this.getConfig().appId.isEmpty() ||
                this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        // SimaoPlatformMi builds the loader only once, so a later zoneId is ignored and the first
        // one applies.
        mInterstitial = SimaoPlatformMi.instance().initFullScreenInterstitialAd(getContainerActivity().getApplication(), getConfig().zoneId);
        // Delayed one second on the calling thread's Looper; getContainerActivity is read when the
        // runnable runs, not now.
        new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    initLoadInterstitial(getContainerActivity());
                                }
                            }
                , 1000);
    }

    @Override
    public void showAd() {
        try {
            // The listener is set again at each show, just before showAd. Call isAdAvailable
            // first: with mAd null this line throws, and the catch below only logs the exception.
            mAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd ad) {
                    getDelegate().onClicked(SimaoMiInterstitialAdapter.this);
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd ad) {
                    // A close counts as completion; mAd is cleared after the delegate call, so
                    // isAdAvailable turns false once it returns.
                    getDelegate().onComplete(SimaoMiInterstitialAdapter.this);
                    mAd = null;
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorInfo) {
                    // A render failure is also reported as onComplete rather than as a failure,
                    // and it drops the ad in the same way.
                    getDelegate().onComplete(SimaoMiInterstitialAdapter.this);
                    mAd = null;
                }
            });
            mAd.showAd(getContainerActivity()); //填写当前展示的activity
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public boolean isAdAvailable() {
        return mAd != null;
    }


    @Override
    public void unload() {

        // onDestroy releases only the loaded ad; the shared loader in SimaoPlatformMi is kept.
        if (mAd != null) {
            mAd.onDestroy();
            mAd = null;
        }
    }




    private void initLoadInterstitial(Activity activity) {

        try {
            final MMAdConfig appConfig = new MMAdConfig();

            //需要注册deeplink
            appConfig.supportDeeplink = true;
            //设置图片size，
            appConfig.imageHeight = 1920;
            appConfig.imageWidth = 1080;

            appConfig.setInsertActivity(activity); //填写当前展示页面的activity
            // Orientation is read when the load starts: portrait asks for vertical video and any
            // other orientation asks for horizontal. The choice stays fixed even if the device
            // rotates before the show.
            if (getContainerActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //获取当前设备的方向
                appConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;//垂直方向视频
            } else {
                appConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;//水平方向视频
            }
            mInterstitial.load(appConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener(){

                @Override
                public void onFullScreenInterstitialAdLoaded(final MMFullScreenInterstitialAd ad) {

                    // A null ad with no error counts as a failed load and is reported with a fixed
                    // message.
                    if (ad == null) {
                        getDelegate().onFailToReceiveAd(SimaoMiInterstitialAdapter.this,SimaoAggregate.ErrorType.PlatformAdFailed, "MMAdError.LOAD_NO_AD");
                        return;
                    }

                    // Stored before the delegate is told, so a delegate that checks isAdAvailable
                    // inside onReceiveAd sees true.
                    mAd = ad;

                    getDelegate().onReceiveAd(SimaoMiInterstitialAdapter.this);
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(final MMAdError mmAdError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
