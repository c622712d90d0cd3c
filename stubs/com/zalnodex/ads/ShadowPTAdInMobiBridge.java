// Stand-in for the game's native library: a Robolectric shadow of PTAdInMobiBridge's native methods
// that gives the ids in its fields and counts the two failure reports.
package com.zalnodex.ads;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PTAdInMobiBridge.class)
public class ShadowPTAdInMobiBridge {
    public static String accountId;
    public static long bannerId, interstitialId;
    public static int bannerFailures, interstitialFailures;

    @Implementation protected static String accountId() { return accountId; }
    @Implementation protected static long bannerId() { return bannerId; }
    @Implementation protected static long interstitialId() { return interstitialId; }
    @Implementation protected static void bannerDidFail() { bannerFailures++; }
    @Implementation protected static void interstitialDidFail() { interstitialFailures++; }
}
