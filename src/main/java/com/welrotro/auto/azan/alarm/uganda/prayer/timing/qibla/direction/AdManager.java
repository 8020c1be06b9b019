/*
 * Wraps Facebook Audience Network: it starts the SDK only when there is a network, and it has
 * load, destroy and show helpers for a banner, a native banner and an interstitial. Each load
 * method first destroys the previous ad of its type and builds a new one from a placement id held
 * in string resources. It then attaches a listener whose load and error callbacks set or clear the
 * matching static flag, and requests an ad. The interstitial is shown only after its listener has
 * reported a load, and the banner joins the given layout only when its load succeeds. All state
 * lives in static fields shared by every caller.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * Process-wide holders for the three ad types; loaded flags are set by listener callbacks, the
 * interstitial's is cleared once it is shown, and none is reset when an ad is destroyed.
 */
public class AdManager {

    public static AdView bannerAd;
    public static NativeBannerAd nativeBannerAd;
    public static boolean nativeBannerLoaded = false;
    public static boolean bannerLoaded = false;
    public static boolean interstitialLoaded = false;
    public static InterstitialAd interstitialAd;

    /**
     * The null check makes repeated calls do nothing; if destroy() throws, the exception is
     * printed and the field keeps its old reference.
     */
    private static void destroyBannerAd() {
        try {
            if (bannerAd != null) {
                bannerAd.destroy();
                bannerAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is cleared only after destroy() returns, so a later load starts from null and
     * never destroys the same ad twice.
     */
    public static void destroyInterstitialAd() {

        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void destroyNativeBannerAd() {

        try {
            if (nativeBannerAd != null) {
                nativeBannerAd.destroy();
                nativeBannerAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialization is skipped while offline, so a later call made while connected is needed for
     * this helper to start the SDK.
     */
    public static void initAudienceNetwork(Context context) {
        if (isNetworkAvailable(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }

    /**
     * Any failure to reach the connectivity service is treated as no active network, so the method
     * answers false instead of throwing; it answers true only for an active network that reports
     * itself connected.
     */
    public static Boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            activeNetworkInfo = null;
        }

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void loadBannerAd(Context context, final LinearLayout linearLayout) {
        destroyBannerAd();
        bannerAd = new AdView(context, context.getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        bannerAd.loadAd();
        bannerAd.setAdListener(new AdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                bannerLoaded = true;
                // The view is added to the layout only when an ad arrives, so a failed request
                // leaves the container as it was.
                linearLayout.addView(bannerAd);
            }

            public void onError(Ad ad, AdError adError) {
                bannerLoaded = false;
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    public static void loadInterstitialAd(Context context) {
        destroyInterstitialAd();
        AudienceNetworkAds.isInAdsProcess(context);
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.facebook_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                interstitialLoaded = true;
            }

            public void onError(Ad ad, AdError adError) {
                interstitialLoaded = false;
                Log.e("ADDDDDS", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onInterstitialDismissed(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        // The listener is attached before loadAd() so that the load or error callback is the one
        // that updates the flag.
        interstitialAd.loadAd();
    }

    public static void loadNativeBannerAd(Context context) {
        destroyNativeBannerAd();
        AudienceNetworkAds.isInAdsProcess(context);
        nativeBannerAd = new NativeBannerAd(context, context.getResources().getString(R.string.facebook_nativebanner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                nativeBannerLoaded = true;
            }

            public void onError(Ad ad, AdError adError) {
                // A reload does not reset this flag itself; it keeps its value from the previous
                // ad until this callback or onAdLoaded fires for the new one.
                nativeBannerLoaded = false;
                Log.e("ADDDDDS", "native banner ad failed to load: " + adError.getErrorMessage());
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Shows only once loaded, then clears the flag so the next screen loads a fresh one; the return
     * value is always null.
     */
    public static InterstitialAd showInterstitialAd(Context context) {
        if (interstitialLoaded) {
            interstitialAd.show();
            interstitialLoaded = false;
        }
        return null;
    }
}
