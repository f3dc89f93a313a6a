/*
 * Stand-in for the ad aggregator that loads this plug-in, which no registry serves. It holds only
 * what the adapters call, plus setup(), by which the host hands an adapter its work.
 */
package com.welvalia.spfan;

import java.util.ArrayList;

/** An ad network as the aggregator lists it. The aggregator instantiates each adapter class. */
public abstract class SimaoAdPlatform {

    public abstract ArrayList<Class> getAdapterClasses();

    public abstract int typeId();

    public abstract String typeEnumName();

    public abstract String sdkVersion();

    public abstract String analyticsName();
}
