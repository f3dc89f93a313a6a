/*
 * Loads and shows rewarded video from the mediation SDK. loadAd checks the config and takes the
 * shared MMAdRewardVideo from SimaoPlatformMi. It loads right away, with no delay, asking for one
 * reward, an empty user id and an orientation that follows the activity. A loaded ad is kept in
 * mAd, which isAdAvailable reports. showAd attaches an interaction listener and shows the ad. A
 * close or a show-time error clears mAd; a skip leaves it set.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.content.res.Configuration;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformVideoAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class SimaoMiVideoAdapter extends SimaoPlatformVideoAdapter {
 

    /**
     * Set by onRewardVideoAdLoaded and cleared on a close or a show-time error.
     */
    private MMRewardVideoAd mAd;

    /**
     * The shared loader from SimaoPlatformMi, created once with the first zoneId it was given.
     */
    private MMAdRewardVideo mVideoAd;

    public SimaoMiVideoAdapter() {
        super();
    }

 


    @Override
    public boolean isAdAvailable() {
        return mAd != null;
    }

    @Override
    public void loadAd() {

        // appId and zoneId must both be non-null and non-empty; otherwise AdZoneIdEmpty is
        // reported and the SDK is not called.
        if (this.getConfig() == null ||
                this.getConfig().appId == null || this.getConfig().appId.isEmpty() ||
                this.getConfig().zoneId == null || this.getConfig().zoneId.isEmpty()) {
            this.getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }

        mVideoAd = SimaoPlatformMi.instance().initRewardVideoAd(getContainerActivity().getApplication(), getConfig().zoneId);

        // A new config is built for every load, so orientation and activity reflect the state at
        // the time of the call.
        final MMAdConfig appConfig = new MMAdConfig();

        //需要注册deeplink
        appConfig.supportDeeplink = true;
        //设置图片size，
        appConfig.imageHeight = 1920;
        appConfig.imageWidth = 1080;
        //设置奖励数量
        appConfig.rewardCount = 1;
        appConfig.rewardName = "激励视频";
        //设置userid
        appConfig.userId = "";
        appConfig.setRewardVideoActivity(getContainerActivity()); //填写当前的activity
        // Portrait asks for vertical video; landscape or any other orientation asks for
        // horizontal.
        if (getContainerActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //获取当前设备的方向
            appConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;//垂直方向视频
        } else {
            appConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;//水平方向视频
        }
        mVideoAd.load(appConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // A null ad with no error is treated as no fill and reported with a fixed message.
                if (ad != null) {
                    mAd = ad;
                    // Stored before the delegate is notified, so isAdAvailable is already true
                    // inside onReceiveAd.
                    getDelegate().onReceiveAd(SimaoMiVideoAdapter.this);
                } else {

                    getDelegate().onFailToReceiveAd(SimaoMiVideoAdapter.this,SimaoAggregate.ErrorType.PlatformAdFailed, "LOAD_NO_AD");
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                getDelegate().onFailToReceiveAd(SimaoMiVideoAdapter.this,SimaoAggregate.ErrorType.PlatformAdFailed,error.errorMessage);
            }
        });
    }

    @Override
    public void showAd() {
        try {
            // The listener is attached at show time. A close reports onComplete, a skip reports
            // onSkipped and an error onFailToReceiveAd.
            mAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown(MMRewardVideoAd ad) {

                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd ad) {

                }

                @Override
                public void onAdClicked(MMRewardVideoAd ad) {
                    getDelegate().onClicked(SimaoMiVideoAdapter.this);
                }

                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    // Cleared after the delegate call, so isAdAvailable still returns true during
                    // onComplete; a new loadAd is needed afterwards.
                    getDelegate().onComplete(SimaoMiVideoAdapter.this);
                    mAd = null;
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd ad) {
                    // A skip does not clear mAd; only a close or an error does.
                    getDelegate().onSkipped(SimaoMiVideoAdapter.this);
                }

                @Override
                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                    // A show-time error is reported through the same failure callback as a load
                    // error, and the ad is dropped.
                    getDelegate().onFailToReceiveAd(SimaoMiVideoAdapter.this,SimaoAggregate.ErrorType.PlatformAdFailed,mmAdError.errorMessage);
                    mAd = null;
                }

                @Override
                public void onAdReward(MMRewardVideoAd ad, MMAdReward mmAdReward) {
                }
            });
            // Needs a successful load first: with mAd null the listener call throws, and the catch
            // only logs it.
            mAd.showAd(getContainerActivity()); //填写当前展示广告的activity
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void unload() {

    }


}
