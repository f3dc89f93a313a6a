/*
 * Stand-in for the Mi ad SDK, which no registry serves: the full-screen interstitial loader. It has no ad for a
 * config whose activity is gone or finishing.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdFullScreenInterstitial extends StandInAd {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String zoneId) {
        super(context, zoneId);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (sdkContext == null) {
            listener.onFullScreenInterstitialAdLoadError(notReady());
            return;
        }
        Activity activity = config.insertActivity;
        listener.onFullScreenInterstitialAdLoaded(
                activity == null || activity.isFinishing() ? null : new MMFullScreenInterstitialAd(zoneId));
    }
}
