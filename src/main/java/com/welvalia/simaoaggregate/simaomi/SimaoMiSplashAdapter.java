/*
 * Shows a splash ad from the mediation SDK over the container activity. loadAd checks the config,
 * removes any earlier holder and inflates the splash layout on top of the content. It creates a
 * fresh MMAdSplash and, one second later, loads it into splash_ad_container; the SDK shows the ad
 * as part of loading, so showAd is empty. canJump, set by onPause, onResume and the dismiss and
 * skip callbacks, holds back onComplete while the activity is paused and reports it when the
 * activity resumes.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformSplashAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SimaoMiSplashAdapter extends SimaoPlatformSplashAdapter {



    public SimaoMiSplashAdapter() {
        super();
    }

    private MMAdSplash mAdSplash;

    private ViewGroup splash_holder;

    /**
     * Starts false. Trace: a click leaves the activity and onPause sets it false; the dismissal
     * arrives while paused and only sets it true; onResume then sees true and reports onComplete.
     * Without a pause, a dismiss or skip arriving while it is true reports onComplete at once.
     */
    private boolean canJump = false;

    /**
     * Always false, because the SDK shows the splash during the load rather than holding it for a
     * later showAd.
     */
    @Override
    public boolean isAdAvailable() {
        return false;
    }

    @Override
    public void loadAd() {

        // appId and zoneId must both be non-null and non-empty; otherwise AdZoneIdEmpty is
        // reported before any view is added.
        if (this.getConfig() == null ||
                this.getConfig().appId == null || this.getConfig().appId.isEmpty() ||
                this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        // Inflated with no parent, then added over the activity content at MATCH_PARENT in both
        // directions, in place of the previous load's.
        unload();
        splash_holder  = (ViewGroup) LayoutInflater.from(this.getContainerActivity()).inflate(R.layout.splashad, null);
        this.getContainerActivity().addContentView(splash_holder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Looked up before the delay and captured as final for the runnable; the SDK renders into
        // this inner view, not into the holder.
        final ViewGroup splash_container = splash_holder.findViewById(R.id.splash_ad_container);
        // A new MMAdSplash is created and onCreate'd on each load, rather than taken from
        // SimaoPlatformMi like the other ad types.
        mAdSplash = new MMAdSplash(getContainerActivity().getApplication(), getConfig().zoneId);
        mAdSplash.onCreate();

        // The one-second delay runs on the calling thread's Looper, so the holder is already on
        // screen before the SDK is asked to load.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                final MMAdConfig appConfig = new MMAdConfig();
                //需要注册deeplink
                appConfig.supportDeeplink = true;
                //设置图片size
                appConfig.imageHeight = 1920;
                appConfig.imageWidth = 1080;

                // Timeout in milliseconds handed to the SDK for this splash load.
                appConfig.splashAdTimeOut = 3000;
                appConfig.setSplashActivity(getContainerActivity()); //填写当前展示的activity
                appConfig.setSplashContainer(splash_container); //填写viewgroup

                appConfig.sloganColor = Color.TRANSPARENT; //默认白色背景,设置未透明,如果添加图片则使用自己图片
                mAdSplash.load(appConfig, new MMAdSplash.SplashAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // A received ad is reported when the ad is shown, since loading and
                        // showing are one step here.
                        getDelegate().onReceiveAd(SimaoMiSplashAdapter.this);
                    }

                    @Override
                    public void onAdClicked() {
                        getDelegate().onClicked(SimaoMiSplashAdapter.this);
                    }

                    @Override
                    public void onAdDismissed() {
                        // If it arrives while canJump is false, it only sets the flag, and
                        // completion is reported by the next onResume.
                        if (canJump) {
                            getDelegate().onComplete(SimaoMiSplashAdapter.this);
                        }else{
                            canJump = true;
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (canJump) {
                            getDelegate().onComplete(SimaoMiSplashAdapter.this);
                        }else{
                            canJump = true;
                        }
                    }

                    @Override
                    public void onError(MMAdError mmAdError) {
                        // A load or show error is passed on as PlatformAdFailed with the SDK's
                        // message; the holder stays until the next loadAd or unload.
                        getDelegate().onFailToReceiveAd(SimaoMiSplashAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, mmAdError.errorMessage);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void showAd() {


    }


    @Override
    public void unload() {
        if (splash_holder != null) {
            ((ViewGroup) splash_holder.getParent()).removeView(splash_holder);
            splash_holder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports completion if the ad ended while the activity was paused, then sets the flag so
        // a later dismiss or skip completes directly.
        if (canJump) {
            getDelegate().onComplete(this);
        }
        canJump = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleared while the activity is hidden, so a dismissal during that time waits for
        // onResume.
        canJump = false;

    }


}
