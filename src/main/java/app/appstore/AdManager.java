/*
 * Picks Facebook or Google ads from static config on DRAT_SplashActivity and keeps at most one
 * pending interstitial per network in a shared instance. The usual flow is init to load the first
 * interstitial, then showAdThen at each screen change. That call shows a loaded ad, runs the
 * caller's callback when the ad closes or at once otherwise, and then loads the next interstitial
 * from the given unit index. Banners and native ads are created fresh on each call and added to
 * the containers passed in.
 */
package app.appstore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import cricket.winner.prediction.app.AS_activities.DRAT_SplashActivity;

/**
 * Shared ad helper for every screen. It reads the config DRAT_SplashActivity fetched:
 * firstAdNetwork 2 picks Facebook's ads, any other value Google's.
 */
public class AdManager {

    /**
     * Runs once the interstitial closes, or at once when none is ready. Callers override either
     * method; by default onAdClosed hands on to onAdComplete.
     */
    public interface AdCallback {
        /**
         * A caller that overrides only onAdComplete still reaches it through the default
         * onAdClosed. A caller that overrides onAdClosed replaces that chain, so onAdComplete is
         * not called.
         */
        default void onAdComplete() {
        }

        default void onAdClosed() {
            onAdComplete();
        }
    }

    /**
     * Public and static so tests can reset it to null; getInstance then recreates it.
     */
    public static AdManager instance;
    /**
     * Each load sets only the field for the current network. The other field keeps whatever an
     * earlier load on the other network left there.
     */
    public InterstitialAd googleInterstitialAd;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static boolean facebookFirst() {
        // Read on every call, not cached, so a config change takes effect on the next load. Any
        // value other than 2, such as 0 or 1, means Google.
        return DRAT_SplashActivity.firstAdNetwork == 2;
    }

    /**
     * Loads the first interstitial unless one was loaded before.
     */
    public void init(Context context) {
        // Both fields are checked, so a second init from any screen does not replace an ad already
        // loading or loaded.
        if (googleInterstitialAd == null && facebookInterstitialAd == null) {
            loadInterstitial(context);
        }
    }

    public void loadInterstitial(Context context) {
        // Always starts from the first unit id.
        loadInterstitial(context, 0);
    }

    /**
     * Loads an interstitial from the unit at index, 0 to 4 for the first to the fifth id.
     */
    public void loadInterstitial(Context context, int index) {
        if (facebookFirst()) {
            // The id array is rebuilt from the statics on each call, so it sees the latest fetched
            // values. For example, index 1 picks facebookInterstitial2, and an index outside 0 to
            // 4 throws ArrayIndexOutOfBoundsException.
            String[] ids = {DRAT_SplashActivity.facebookInterstitial, DRAT_SplashActivity.facebookInterstitial2,
                    DRAT_SplashActivity.facebookInterstitial3, DRAT_SplashActivity.facebookInterstitial4,
                    DRAT_SplashActivity.facebookInterstitial5};
            // A new ad object replaces the previous one on each load.
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(context, ids[index]);
            facebookInterstitialAd.loadAd();
        } else {
            String[] ids = {DRAT_SplashActivity.googleInterstitial, DRAT_SplashActivity.googleInterstitial2,
                    DRAT_SplashActivity.googleInterstitial3, DRAT_SplashActivity.googleInterstitial4,
                    DRAT_SplashActivity.googleInterstitial5};
            // The unit id must be set before loadAd is called.
            googleInterstitialAd = new InterstitialAd(context);
            googleInterstitialAd.setAdUnitId(ids[index]);
            googleInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the loaded interstitial and runs the callback when it closes, or runs it at once when
     * none is ready. Then the next interstitial is loaded from the unit at index.
     */
    public void showAdThen(final int index, final Activity activity, final AdCallback callback) {
        // Google is checked first whatever facebookFirst says. A Google ad that is still loaded is
        // shown even after the config has switched to Facebook.
        if (googleInterstitialAd != null && googleInterstitialAd.isLoaded()) {
            // The listener is set just before show so it carries this call's index and callback.
            // It replaces any listener from an earlier call.
            googleInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    afterAd(index, activity, callback);
                }
            });
            googleInterstitialAd.show();
        } else if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    afterAd(index, activity, callback);
                }
            });
            facebookInterstitialAd.show();
        } else {
            // With no ad ready, the callback and the reload run synchronously, before showAdThen
            // returns.
            afterAd(index, activity, callback);
        }
    }

    public void afterAd(int index, Activity activity, AdCallback callback) {
        // The callback runs first and the reload second, so the caller moves on without waiting
        // for the next request. The activity serves as the context for the new ad.
        callback.onAdClosed();
        loadInterstitial(activity, index);
    }

    public void loadBanner(Activity activity, ViewGroup container) {
        if (facebookFirst()) {
            // A new banner view is appended on each call. Calling twice puts two banners in the
            // same container, as children 0 and 1.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity,
                    DRAT_SplashActivity.facebookBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            container.addView(adView);
            adView.loadAd();
        } else {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(DRAT_SplashActivity.googleBanner);
            // The view is added before loading so it is already in place when the ad arrives.
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * A Facebook native ad goes into nativeContainer, a Google one into placeholder, once loaded.
     */
    public void loadNativeAd(final Activity activity, final FrameLayout placeholder, final NativeAdLayout nativeContainer) {
        if (facebookFirst()) {
            // Final so the listener can render this same object once it has loaded.
            final NativeAd nativeAd = new NativeAd(activity, DRAT_SplashActivity.facebookNative);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // nativeContainer is not cleared, so each load adds one more view to it.
                    nativeContainer.addView(NativeAdView.render(activity, nativeAd));
                }
            });
            nativeAd.loadAd();
        } else {
            new AdLoader.Builder(activity, DRAT_SplashActivity.googleNative)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                            adView.setNativeAd(ad);
                            // The placeholder is cleared first, so only the latest Google native
                            // ad stays.
                            placeholder.removeAllViews();
                            placeholder.addView(adView);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }
}
