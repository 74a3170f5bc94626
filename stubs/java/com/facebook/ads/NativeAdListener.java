// Stand-in for Facebook's Audience Network SDK, which cannot run on the JVM: it never fills an ad.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);
}
