/*
 * Stand-in for the Mi ad SDK, which no registry serves: the template loader, which the adapters only create.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.StandInAd;

public class MMAdTemplate extends StandInAd {

    public MMAdTemplate(Context context, String zoneId) {
        super(context, zoneId);
    }
}
