/*
 * Stand-in for the Mi ad SDK, which no registry serves: a loaded interstitial. showAd lays it over the activity,
 * and fails to render on one that is finishing.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.StandInAd;

public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorInfo);
    }

    private final String zoneId;

    private FullScreenInterstitialAdInteractionListener listener;

    private View view;

    MMFullScreenInterstitialAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity.isFinishing()) {
            listener.onAdRenderFail(this, -200, "the activity is finishing");
            return;
        }
        view = StandInAd.adView(activity, zoneId, () -> listener.onAdClicked(this), () -> listener.onAdClosed(this), null);
        activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        listener.onAdShown(this);
    }

    public void onDestroy() {
        StandInAd.remove(view);
    }
}
