// Stand-in for Facebook's Audience Network SDK, which cannot run on the JVM: it never fills an ad.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
