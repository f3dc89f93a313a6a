/*
 * Stand-in for the ad aggregator that loads this plug-in, which no registry serves. It holds only
 * what the adapters call, plus setup(), by which the host hands an adapter its work.
 */
package com.welvalia.spfan;

/** What an adapter tells the aggregator. The host's own code implements it. */
public interface SimaoAdDelegate {

    void onReceiveAd(SimaoPlatformAdapter adapter);

    default void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType errorType) {
        onFailToReceiveAd(adapter, errorType, null);
    }

    void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType errorType, String message);

    void onClicked(SimaoPlatformAdapter adapter);

    void onSkipped(SimaoPlatformAdapter adapter);

    void onComplete(SimaoPlatformAdapter adapter);
}
