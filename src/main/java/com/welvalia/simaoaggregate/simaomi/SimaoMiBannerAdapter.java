/*
 * Bridges the aggregator's banner adapter to the mediation SDK's MMAdBanner. loadAd checks the
 * config and takes the shared banner loader from SimaoPlatformMi. One second later initLoadBanner
 * builds a FrameLayout container and calls loadAndShow with this adapter as the interaction
 * listener. The SDK callbacks are passed to the delegate: a load becomes onReceiveAd, a click
 * onClicked and a dismissal onSkipped. bannerView also serves as a loaded flag: loadAd returns
 * early while it is set, and unload clears it.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformBannerAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;

public class SimaoMiBannerAdapter extends SimaoPlatformBannerAdapter implements MMAdBanner.BannerAdInteractionListener {
    private final static String TAG = "MIBannerActivity";

 
    public SimaoMiBannerAdapter() {
        super();
    }

    private MMAdBanner mBannerAd;


    /**
     * Fixed answers for the base class's refresh settings: auto-refresh is reported as not
     * stoppable, with a minimum interval of 30.
     */
    @Override
    public boolean autoRefreshStoppable() {
        return false;
    }

    @Override
    public float minAutoRefreshInterval() {
        return 30;
    }



    @Override
    public void loadAd() {

        // A non-null bannerView means a container was already built, so a second loadAd does
        // nothing until unload clears it.
        if (bannerView != null) {
            return;
        }

        // appId must be present as well, although only zoneId is passed on; a null or empty value
        // in either reports AdZoneIdEmpty and nothing is loaded.
        if (this.getConfig() == null ||
                this.getConfig().appId == null || this.getConfig().appId.isEmpty() ||
                this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        // The loader is created once inside the SimaoPlatformMi singleton, so every banner adapter
        // gets the object built for the first zoneId seen.
        mBannerAd = SimaoPlatformMi.instance().initBannerAd(getContainerActivity().getApplication(), getConfig().zoneId);

        // new Handler() binds to the calling thread's Looper, so loadAd needs a thread that has
        // one; the container and the SDK load come one second later.
        new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    initLoadBanner();
                                }
                            }
                , 1000);
    }

    @Override
    public void unload() {
        try{
            if (mBannerAd != null) {
                mBannerAd.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Cleared after destroy so that the next loadAd may build a new container.
        bannerView = null;

    }

    private void initLoadBanner() {
        try {
            // Set before the SDK call, so bannerView stays non-null even if the load then fails.
            bannerView = new FrameLayout(getContainerActivity());

            MMAdConfig appConfig = new MMAdConfig();

            //需要注册deeplink
            appConfig.supportDeeplink = true;
            //设置图片size 宽度
            appConfig.imageWidth = 640;
            //设置图片size 高度
            appConfig.imageHeight = 320;
            //广告容器大小， 宽度
            appConfig.viewWidth = 300;
            //广告容器大小， 高度
            appConfig.viewHeight = 45;
            appConfig.setBannerContainer((ViewGroup) bannerView);
            appConfig.setBannerActivity(getContainerActivity());

            try {
                // A synchronous exception from the SDK is reported to the delegate as
                // PlatformAdFailed with its message; the outer catch only logs.
                mBannerAd.loadAndShow(appConfig, this);
            } catch (Exception e) {
                e.printStackTrace();
                this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.PlatformAdFailed, e.getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    //广告加载成功的回调
    @Override
    public void onAdLoad() {

        // This is the only callback that reports a received ad; onAdShow does nothing.
        this.getDelegate().onReceiveAd(this);

    }

    //广告展示的回调
    @Override
    public void onAdShow() {

    }

    //广告点击的回调
    @Override
    public void onAdClicked() {
        this.getDelegate().onClicked(this);
    }

    //广告错误的回调、会返回当前错误信息
    @Override
    public void onError(MMAdError mmAdError) {

    }

    //广告关闭的回调，只限于自渲染模板广告
    @Override
    public void onAdDismissed() {
        // A dismissal is reported as a skip, not as a completion.
        this.getDelegate().onSkipped(this);
    }
}
