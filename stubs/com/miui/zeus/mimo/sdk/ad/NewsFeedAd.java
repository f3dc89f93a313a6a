/*
 * Stand-in for the Mi ad SDK, which no registry serves: a native feed ad, built in the context of the SDK's init.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.mediation.StandInAd;

public class NewsFeedAd {

    private final MimoAdListener listener;

    private String zoneId;

    private View view;

    public NewsFeedAd(MimoAdListener listener) {
        this.listener = listener;
    }

    public void load(String zoneId) {
        this.zoneId = zoneId;
        if (MimoSdk.isSdkReady()) {
            listener.onAdLoaded(1);
        } else {
            listener.onAdFailed(StandInAd.notReady().errorMessage);
        }
    }

    /** A new ad view each time; the stand-in reuses no convertView. */
    public View updateAdView(View convertView, int position) {
        view = StandInAd.adView(StandInAd.sdkContext, zoneId, listener::onAdClick, listener::onAdDismissed, null);
        listener.onAdPresent();
        return view;
    }

    public void recycle() {
        StandInAd.remove(view);
    }
}
