// Stand-in for Facebook's Audience Network SDK, which cannot run on the JVM: it never fills an ad.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDismissed(Ad ad);
}
