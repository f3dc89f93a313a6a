/*
 * Stand-in for the Mi ad SDK, which no registry serves: its helper, not a class of the real SDK. It holds whether
 * MiMoNewSdk.init succeeded, is the base of every loader, and builds the plain view that each stand-in
 * ad shows.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandInAd {

    /** The context of the last successful MiMoNewSdk.init, null while the SDK is not ready. */
    public static Context sdkContext;

    protected final String zoneId;

    /** The loaders take the application context as the real SDK does; the stand-in needs none. */
    public StandInAd(Context context, String zoneId) {
        this.zoneId = zoneId;
    }

    /** The real SDK readies its loader here; the stand-in has nothing to ready. */
    public void onCreate() {
    }

    public static MMAdError notReady() {
        return new MMAdError(-100, "MiMoNewSdk.init has not succeeded");
    }

    /**
     * A blue block saying "Ad" and the zone id (a click runs onClick), a "Close" button that takes the
     * whole view off screen and runs onClose, and a "Skip" button where onSkip is given.
     */
    public static View adView(Context context, String zoneId, Runnable onClick, Runnable onClose, Runnable onSkip) {
        final LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView block = new TextView(context);
        block.setText("Ad " + zoneId);
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xb4));
        block.setMinHeight(120);
        block.setOnClickListener(v -> onClick.run());
        view.addView(block);
        addButton(view, "Close", () -> {
            remove(view);
            onClose.run();
        });
        if (onSkip != null) {
            addButton(view, "Skip", onSkip);
        }
        return view;
    }

    private static void addButton(ViewGroup view, String word, Runnable onClick) {
        Button button = new Button(view.getContext());
        button.setText(word);
        button.setOnClickListener(v -> onClick.run());
        view.addView(button);
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
