/*
 * Adapts a Mimo SDK news-feed ad to the aggregator's interstitial contract. loadAd checks the
 * config and starts the SDK, then builds a hidden full-screen overlay and loads the ad. Results
 * reach the delegate through a listener. onAdLoaded sets isReady, which isAdAvailable reads, so
 * showAd is meant to follow a successful load. Dismissal or unload empties the overlay and clears
 * isReady.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.NewsFeedAd;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;

public class SimaoMiNativeInterstitialAdapter extends SimaoPlatformInterstitialAdapter {

    private static final String TAG = "NativeInterstitial" ;

    private NewsFeedAd mNewsFeedAd;
    /**
     * Boxed flag that stays null until the first callback or unload; isAdAvailable treats null the
     * same as false.
     */
    private Boolean isReady;
    private ViewGroup nativeInterAdContainer; // 容器

    /**
     * Inner view with id inter_container that receives the ad view in showAd; it is looked up
     * again on each load.
     */
    private ViewGroup rootViewGroup;

    @Override
    public void loadAd() {
        // A missing config, app id or zone id ends the attempt here with AdZoneIdEmpty, before any
        // SDK call.
        if (getConfig() == null || getConfig().appId == null || getConfig().appId.isEmpty() ||
                getConfig().zoneId == null || getConfig().zoneId.isEmpty()) {
            getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }
        SimaoPlatformMi.instance().initSdk(getContainerActivity(), getConfig().appId, getContainerActivity().getPackageName());

        // Readiness is checked right after init; if the SDK is not ready at that moment, the
        // attempt fails with PlatformAdFailed instead of waiting.
        if (MimoSdk.isSdkReady()){
            loadNativeInterstitial();
        }else {
            getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.PlatformAdFailed, "sdk未初始化");
        }
    }

    @Override
    public void showAd() {
        nativeInterAdContainer.setVisibility(View.VISIBLE);
        try{
            // Exceptions from building or adding the ad view are only printed and never reach the
            // delegate.
            rootViewGroup.addView(this.mNewsFeedAd.updateAdView(null, 0));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAdAvailable() {
        // Returns true only after onAdLoaded; a null value (never loaded) and false both count as
        // unavailable.
        return this.isReady != null && this.isReady;
    }

    @Override
    public void unload() {
        // Exceptions from recycle are swallowed so the container is still cleared and isReady
        // reset.
        try{
            if (this.mNewsFeedAd != null){
                this.mNewsFeedAd.recycle();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (nativeInterAdContainer != null){
            nativeInterAdContainer.removeAllViews();
        }
        isReady = false;
    }

    // 加载原生插屏广告
    private void loadNativeInterstitial(){
        // Each load inflates a full-screen overlay and adds it to the activity's content in place of
        // the previous one. It stays GONE until showAd.
        if (nativeInterAdContainer != null){
            ((ViewGroup) nativeInterAdContainer.getParent()).removeView(nativeInterAdContainer);
        }
        nativeInterAdContainer = (ViewGroup) LayoutInflater.from(this.getContainerActivity()).inflate(R.layout.native_interstitial_layout_mi, null);
        this.getContainerActivity().addContentView(nativeInterAdContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT));

        rootViewGroup = nativeInterAdContainer.findViewById(R.id.inter_container);

        nativeInterAdContainer.setVisibility(View.GONE);

        MimoAdListener  mimoAdListener = new MimoAdListener() {
            @Override
            public void onAdPresent() {
                Log.e(TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
                SimaoMiNativeInterstitialAdapter.this.getDelegate().onClicked(SimaoMiNativeInterstitialAdapter.this);
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed");
                SimaoMiNativeInterstitialAdapter.this.getDelegate().onComplete(SimaoMiNativeInterstitialAdapter.this);
                // After the delegate hears onComplete, the overlay is hidden and emptied and
                // isReady cleared, so another load is needed before the next show.
                nativeInterAdContainer.setVisibility(View.GONE);
                nativeInterAdContainer.removeAllViews();
                isReady = false;
            }

            @Override
            public void onAdFailed(String message) {
                Log.e(TAG, "onAdFailed");
                SimaoMiNativeInterstitialAdapter.this.getDelegate().onFailToReceiveAd(SimaoMiNativeInterstitialAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, message);
            }

            @Override
            public void onAdLoaded(int i) {
                // The flag is set before onReceiveAd so that isAdAvailable already returns true
                // inside that delegate call.
                isReady = true;
                SimaoMiNativeInterstitialAdapter.this.getDelegate().onReceiveAd(SimaoMiNativeInterstitialAdapter.this);
            }

            @Override
            public void onStimulateSuccess() {

            }
        };

        // Construction and load each sit in their own try, and exceptions in either are printed;
        // the delegate hears only what the listener reports.
        try{
            mNewsFeedAd = new NewsFeedAd(mimoAdListener);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            mNewsFeedAd.load(getConfig().zoneId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
