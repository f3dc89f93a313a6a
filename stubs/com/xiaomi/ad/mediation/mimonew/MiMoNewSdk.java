/*
 * Stand-in for the Mi ad SDK, which no registry serves: the mediation SDK's start-up.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.StandInAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    /** Succeeds, and answers before it returns, when appId and packName are both non-empty. */
    public static void init(Context context, String appId, String packName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        boolean ok = appId != null && !appId.isEmpty() && packName != null && !packName.isEmpty();
        StandInAd.sdkContext = ok ? context.getApplicationContext() : null;
        if (ok) {
            listener.onSuccess();
        } else {
            listener.onFailed(-1);
        }
    }
}
