/*
 * Stand-in for the Mi ad SDK, which no registry serves: the reward video loader.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdRewardVideo extends StandInAd {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String zoneId) {
        super(context, zoneId);
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        // This stub answers before load returns and fetches nothing; the real SDK loads over the
        // network and answers later.
        if (sdkContext == null) {
            listener.onRewardVideoAdLoadError(notReady());
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd(zoneId));
        }
    }
}
