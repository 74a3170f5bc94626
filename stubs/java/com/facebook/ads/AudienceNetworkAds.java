// Stand-in for Facebook's Audience Network SDK, which cannot run on the JVM: it never fills an ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
