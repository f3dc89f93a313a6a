/*
 * Stand-in for the Mi ad SDK, which no registry serves: a reward, a type only.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
