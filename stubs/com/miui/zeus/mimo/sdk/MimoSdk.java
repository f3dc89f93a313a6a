/*
 * Stand-in for the Mi ad SDK, which no registry serves: whether MiMoNewSdk.init has succeeded.
 */
package com.miui.zeus.mimo.sdk;

import com.xiaomi.ad.mediation.StandInAd;

public class MimoSdk {

    public static boolean isSdkReady() {
        return StandInAd.sdkContext != null;
    }
}
