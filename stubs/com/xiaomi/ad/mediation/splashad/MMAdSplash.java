/*
 * Stand-in for the Mi ad SDK, which no registry serves: the splash loader. load shows the ad in the config's splash
 * container and dismisses it after the config's splashAdTimeOut ms.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdSplash extends StandInAd {

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdSkip();

        void onError(MMAdError error);
    }

    private View view;

    public MMAdSplash(Context context, String zoneId) {
        super(context, zoneId);
    }

    public void load(MMAdConfig config, final SplashAdInteractionListener listener) {
        if (sdkContext == null) {
            listener.onError(notReady());
            return;
        }
        view = adView(config.splashActivity, zoneId, listener::onAdClicked, listener::onAdDismissed, () -> {
            remove(view);
            listener.onAdSkip();
        });
        config.splashContainer.addView(view);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Only an ad still on screen times out: a closed or skipped one has answered already.
            if (view.getParent() != null) {
                remove(view);
                listener.onAdDismissed();
            }
        }, config.splashAdTimeOut);
    }
}
