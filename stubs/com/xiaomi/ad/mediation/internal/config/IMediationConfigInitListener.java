/*
 * Stand-in for the Mi ad SDK, which no registry serves: the answer to MiMoNewSdk.init.
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {

    void onSuccess();

    void onFailed(int code);
}
