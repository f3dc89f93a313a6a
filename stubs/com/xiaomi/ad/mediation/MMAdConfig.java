/*
 * Stand-in for the Mi ad SDK, which no registry serves: the load settings that the adapters fill in.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {

    public static class Orientation {
        public static final int ORIENTATION_VERTICAL = 1;
        public static final int ORIENTATION_HORIZONTAL = 2;
    }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int videoOrientation;
    public int splashAdTimeOut;
    public int sloganColor;
    public int rewardCount;
    public String rewardName;
    public String userId;

    public ViewGroup bannerContainer;
    public Activity bannerActivity;
    public Activity insertActivity;
    public Activity splashActivity;
    public ViewGroup splashContainer;
    public Activity rewardVideoActivity;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void setBannerActivity(Activity bannerActivity) {
        this.bannerActivity = bannerActivity;
    }

    public void setInsertActivity(Activity insertActivity) {
        this.insertActivity = insertActivity;
    }

    public void setSplashActivity(Activity splashActivity) {
        this.splashActivity = splashActivity;
    }

    public void setSplashContainer(ViewGroup splashContainer) {
        this.splashContainer = splashContainer;
    }

    public void setRewardVideoActivity(Activity rewardVideoActivity) {
        this.rewardVideoActivity = rewardVideoActivity;
    }
}
