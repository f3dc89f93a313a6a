/*
 * Registers the native Mimo platform with the aggregator as a lazily created singleton. It reports
 * the SDK version string, the one adapter class it supplies, and fixed analytics, enum and numeric
 * type identifiers.
 */
package com.welvalia.simaoaggregate.simaomi;

import com.welvalia.spfan.SimaoAdPlatform;
import com.xiaomi.ad.common.MimoSdkConfig;

import java.util.ArrayList;

public class SimaoPlatformNativeMi extends SimaoAdPlatform {
    private static SimaoPlatformNativeMi _instance;
    public static SimaoPlatformNativeMi instance(){
        // Created on first call; the private constructor makes instance() the only way to obtain
        // it.
        if (_instance == null){
            _instance = new SimaoPlatformNativeMi();
        }
        return _instance;
    }
    private SimaoPlatformNativeMi(){

    }

    @Override
    public String sdkVersion(){
        return MimoSdkConfig.getCurrentVersionString();
    }

    @Override
    public ArrayList<Class> getAdapterClasses() {
        // A fresh list on each call, holding only the native interstitial adapter.
        ArrayList<Class> classes = new ArrayList<Class>();
        classes.add(SimaoMiNativeInterstitialAdapter.class);
        return classes;
    }

    @Override
    public String analyticsName() {
        return "nativeMi";
    }

    @Override
    public String typeEnumName() {
        return "ZYAGAdPlatformTypeNativeMi";
    }

    @Override
    public int typeId() {
        return 207;
    }
}
