// Stand-in for Facebook's Audience Network SDK, which cannot run on the JVM: it never fills an ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Drops the listener, which the real SDK calls when an ad loads.
     */
    public void setAdListener(NativeAdListener listener) {
    }

    public void loadAd() {
    }
}
