/*
 * Runs the splash screen and the ad manager under Robolectric, moving the main looper's clock by
 * hand. The splash checks cover what it shows at once: the app name and a banner view. They also
 * check that it opens the prayer-times screen four seconds after creation, and that Back leaves
 * nothing to open later. The ad checks cover banners and interstitials, which only act once their
 * load has been reported on the main looper. AdManager keeps its loaded flags in static fields, so
 * each test clears them before it runs.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAndAdsTest {

    /** AdManager's flags outlive a test: each test starts with no ad loaded. */
    static void forgetAds() {
        AdManager.bannerLoaded = false;
        AdManager.interstitialLoaded = false;
        AdManager.nativeBannerLoaded = false;
    }

    @Before
    public void startWithoutAds() {
        forgetAds();
    }

    @Test
    public void splashShowsBrandingAndAdThenOpensThePrayerTimesAfterFourSeconds() {
        long created = SystemClock.uptimeMillis();
        Splash_Screen splash = Robolectric.setupActivity(Splash_Screen.class);
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.appName)).getText().toString());
        assertTrue(((LinearLayout) splash.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        // Setting up runs the 1.5 s animation, so the clock has moved on already.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3900 - SystemClock.uptimeMillis()));
        // The idle above stops 3900 ms after the uptime taken before setup, so nothing has started
        // yet; the 100 ms that follow reach the 4000 ms mark.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SalaatTimesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() {
        ActivityController<Splash_Screen> splash = Robolectric.buildActivity(Splash_Screen.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Five seconds passes the four-second mark, so any start still posted on the main looper
        // would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void bannerJoinsItsContainerOnlyOnceLoaded() {
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        AdManager.loadBannerAd(RuntimeEnvironment.getApplication(), container);
        // The banner is only added from the load callback, which is posted to the main looper, so
        // the container is still empty before idling.
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.bannerLoaded);
        assertEquals(AdManager.bannerAd, container.getChildAt(0));
    }

    @Test
    public void interstitialIsShownOnlyWhenLoaded() {
        AdManager.loadInterstitialAd(RuntimeEnvironment.getApplication());
        AdManager.showInterstitialAd(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // Not shown before it had loaded, so it is still there to show.
        assertTrue(AdManager.interstitialLoaded);
        assertTrue(AdManager.interstitialAd.isAdLoaded());

        AdManager.showInterstitialAd(RuntimeEnvironment.getApplication());
        // A show after the load spends the ad: its loaded state drops at once, without any idling.
        assertFalse(AdManager.interstitialAd.isAdLoaded());
        // Spent: the next screen loads a fresh one.
        assertFalse(AdManager.interstitialLoaded);
    }
}
