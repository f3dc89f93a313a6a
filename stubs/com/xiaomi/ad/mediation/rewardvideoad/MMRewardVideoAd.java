/*
 * Stand-in for the Mi ad SDK, which no registry serves: a loaded reward video. showAd lays it over the activity.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }

    private final String zoneId;

    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never calls onAdVideoComplete or onAdReward, so a reward granted there is never
     * granted here; the real SDK reports both after a full view.
     */
    public void showAd(Activity activity) {
        activity.addContentView(StandInAd.adView(activity, zoneId, () -> listener.onAdClicked(this),
                        () -> listener.onAdClosed(this), () -> listener.onAdVideoSkipped(this)),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        listener.onAdShown(this);
    }
}
