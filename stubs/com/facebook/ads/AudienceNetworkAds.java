// Stand-in for the Audience Network SDK (ad service, not rebuilt here): nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here; the real call starts the SDK.
     */
    public static void initialize(Context context) {
    }

    // The stand-in never runs a separate ads process.
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
