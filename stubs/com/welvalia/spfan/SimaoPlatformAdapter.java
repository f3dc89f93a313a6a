/*
 * Stand-in for the ad aggregator that loads this plug-in, which no registry serves. It holds only
 * what the adapters call, plus setup(), by which the host hands an adapter its work.
 */
package com.welvalia.spfan;

import android.app.Activity;

/** The base of every adapter class that a platform lists. */
public abstract class SimaoPlatformAdapter {

    private SimaoAdConfig config;

    private SimaoAdDelegate delegate;

    private Activity containerActivity;

    /** How the aggregator hands an adapter its config, delegate and activity before loadAd. */
    public void setup(SimaoAdConfig config, SimaoAdDelegate delegate, Activity containerActivity) {
        this.config = config;
        this.delegate = delegate;
        this.containerActivity = containerActivity;
    }

    public SimaoAdConfig getConfig() {
        return config;
    }

    public SimaoAdDelegate getDelegate() {
        return delegate;
    }

    public Activity getContainerActivity() {
        return containerActivity;
    }

    public abstract void loadAd();

    public abstract void unload();
}
