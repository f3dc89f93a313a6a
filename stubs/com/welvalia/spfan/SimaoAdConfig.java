/*
 * Stand-in for the ad aggregator that loads this plug-in, which no registry serves. It holds only
 * what the adapters call, plus setup(), by which the host hands an adapter its work.
 */
package com.welvalia.spfan;

/** The ids that the aggregator's server gives an adapter. */
public class SimaoAdConfig {

    public String appId;

    public String zoneId;

    public SimaoAdConfig(String appId, String zoneId) {
        this.appId = appId;
        this.zoneId = zoneId;
    }
}
