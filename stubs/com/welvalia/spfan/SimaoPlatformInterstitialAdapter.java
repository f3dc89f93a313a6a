/*
 * Stand-in for the ad aggregator that loads this plug-in, which no registry serves. It holds only
 * what the adapters call, plus setup(), by which the host hands an adapter its work.
 */
package com.welvalia.spfan;

/** An ad that is loaded first and shown when the aggregator asks. */
public abstract class SimaoPlatformInterstitialAdapter extends SimaoPlatformAdapter {

    public abstract void showAd();

    public abstract boolean isAdAvailable();
}
