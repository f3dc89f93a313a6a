/*
 * Stand-in for the ad aggregator that loads this plug-in, which no registry serves. It holds only
 * what the adapters call, plus setup(), by which the host hands an adapter its work.
 */
package com.welvalia.spfan;

public class SimaoAggregate {

    /** Why an adapter could not deliver an ad. */
    public enum ErrorType {
        AdZoneIdEmpty,
        PlatformAdFailed
    }
}
