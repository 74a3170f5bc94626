// Stand-in for Facebook's Audience Network SDK, which cannot run on the JVM: it never fills an ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public String placementId;
    public InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
    }

    /**
     * Always false, whereas the real Audience Network ad reports true once loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
