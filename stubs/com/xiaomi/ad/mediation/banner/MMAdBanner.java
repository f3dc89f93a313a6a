/*
 * Stand-in for the Mi ad SDK, which no registry serves: the banner loader. loadAndShow puts the ad into the config's
 * banner container.
 */
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdBanner extends StandInAd {

    public interface BannerAdInteractionListener {
        void onAdLoad();

        void onAdShow();

        void onAdClicked();

        void onError(MMAdError error);

        void onAdDismissed();
    }

    private View view;

    public MMAdBanner(Context context, String zoneId) {
        super(context, zoneId);
    }

    public void loadAndShow(MMAdConfig config, BannerAdInteractionListener listener) {
        if (sdkContext == null) {
            listener.onError(notReady());
            return;
        }
        view = adView(config.bannerActivity, zoneId, listener::onAdClicked, listener::onAdDismissed, null);
        config.bannerContainer.addView(view);
        listener.onAdLoad();
        listener.onAdShow();
    }

    public void destroy() {
        remove(view);
    }
}
