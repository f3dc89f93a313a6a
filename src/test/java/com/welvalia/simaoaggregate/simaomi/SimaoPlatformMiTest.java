package com.welvalia.simaoaggregate.simaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welvalia.spfan.SimaoPlatformAdapter;
import com.xiaomi.ad.common.MimoSdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SimaoPlatformMiTest {

    @Test
    public void platformsRegisterAndTheirAdapterClassesInstantiate() throws Exception {
        SimaoPlatformMi mi = SimaoPlatformMi.instance();
        assertSame(mi, SimaoPlatformMi.instance());
        assertEquals(Arrays.asList(202, "ZYAGAdPlatformTypeMi", "V1.5.6", "mi"),
                Arrays.asList(mi.typeId(), mi.typeEnumName(), mi.sdkVersion(), mi.analyticsName()));
        assertEquals(Arrays.asList(SimaoMiBannerAdapter.class, SimaoMiInterstitialAdapter.class,
                SimaoMiSplashAdapter.class, SimaoMiVideoAdapter.class), mi.getAdapterClasses());

        SimaoPlatformNativeMi nativeMi = SimaoPlatformNativeMi.instance();
        assertSame(nativeMi, SimaoPlatformNativeMi.instance());
        assertEquals(Arrays.asList(207, "ZYAGAdPlatformTypeNativeMi", MimoSdkConfig.getCurrentVersionString(), "nativeMi"),
                Arrays.asList(nativeMi.typeId(), nativeMi.typeEnumName(), nativeMi.sdkVersion(), nativeMi.analyticsName()));
        assertEquals(Arrays.asList(SimaoMiNativeInterstitialAdapter.class), nativeMi.getAdapterClasses());

        for (Class adapterClass : mi.getAdapterClasses()) {
            assertTrue(adapterClass.getDeclaredConstructor().newInstance() instanceof SimaoPlatformAdapter);
        }
        assertTrue(nativeMi.getAdapterClasses().get(0).getDeclaredConstructor().newInstance() instanceof SimaoPlatformAdapter);
    }
}
