/*
 * Stand-in for the ad aggregator that loads this plug-in, which no registry serves. It holds only
 * what the adapters call, plus setup(), by which the host hands an adapter its work.
 */
package com.welvalia.spfan;

/** A splash; the aggregator forwards its activity's pause and resume. */
public abstract class SimaoPlatformSplashAdapter extends SimaoPlatformAdapter {

    public abstract void showAd();

    public abstract boolean isAdAvailable();

    public void onResume() {
    }

    public void onPause() {
    }
}
