/*
 * Stand-in for the ad aggregator that loads this plug-in, which no registry serves. It holds only
 * what the adapters call, plus setup(), by which the host hands an adapter its work.
 */
package com.welvalia.spfan;

import android.view.View;

/** A banner: the adapter fills bannerView and the aggregator puts it on screen. */
public abstract class SimaoPlatformBannerAdapter extends SimaoPlatformAdapter {

    protected View bannerView;

    public View getBannerView() {
        return bannerView;
    }

    public abstract boolean autoRefreshStoppable();

    public abstract float minAutoRefreshInterval();
}
