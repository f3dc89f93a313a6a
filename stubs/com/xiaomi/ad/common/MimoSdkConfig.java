/*
 * Stand-in for the Mi ad SDK, which no registry serves: the SDK's version.
 */
package com.xiaomi.ad.common;

public class MimoSdkConfig {

    /** The stand-in's own version, not a release of the real SDK. */
    public static String getCurrentVersionString() {
        return "stand-in-1.0";
    }
}
