/*
 * Drives the dua screens under Robolectric, with ad state reset before each test. While its
 * interstitial is loaded, the list screen starts PlayDua only after the ad is dismissed; once the
 * ad is destroyed it starts PlayDua at once. PlayDua is expected to open its pager on the tapped
 * dua. The native banner is filled only on a screen created after an earlier one has loaded it,
 * and AzanDua shows its text above a banner.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import static com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.SalaatTimesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuasTest {

    @Before
    public void startWithoutAds() {
        // The third test relies on the first screen being the one that triggers the native banner
        // load, so ad state left by earlier tests is forgotten first.
        SplashAndAdsTest.forgetAds();
    }

    @Test
    public void aRowOpensItsDuaAfterTheInterstitialOrAtOnce() {
        MasnoonDuas duas = Robolectric.setupActivity(MasnoonDuas.class);
        assertTrue(duas.interstitialAd.isAdLoaded());
        duas.findViewById(R.id.scr5).performClick();
        // The interstitial shows first; the dua opens once it is dismissed.
        assertNull(shadowOf(duas).getNextStartedActivity());
        // Nothing has started before the main looper is idled, so the dua start depends on posted
        // work running.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(duas).getNextStartedActivity();
        assertEquals(PlayDua.class.getName(), opened.getComponent().getClassName());
        // The extra carries the row's number as a string: scr5 gives "5".
        assertEquals("5", opened.getStringExtra("stuff1"));

        // With the interstitial destroyed, the click on scr61 must start the dua at once, with no
        // looper idle in between.
        duas.interstitialAd.destroy();
        duas.findViewById(R.id.scr61).performClick();
        assertEquals("61", shadowOf(duas).getNextStartedActivity().getStringExtra("stuff1"));
    }

    @Test
    public void playDuaOpensAtThatDuasPage() {
        PlayDua play = Robolectric.buildActivity(PlayDua.class, new Intent().putExtra("stuff1", "5")).setup().get();
        ViewPager pager = play.findViewById(R.id.pager);
        assertEquals(61, pager.getAdapter().getCount());
        // Extra "5" maps to page index 4 of the 61 pages: page indexes start at zero while dua
        // numbers start at one.
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void theNativeBannerIsFilledOnceLoaded() {
        MasnoonDuas first = Robolectric.setupActivity(MasnoonDuas.class);
        // The first screen finds no banner ready, so its container stays empty while the load is
        // flagged as done.
        assertEquals(0, ((ViewGroup) first.findViewById(R.id.native_banner_ad_container)).getChildCount());
        assertTrue(AdManager.nativeBannerLoaded);

        // A second screen created after that load finds the banner ready and adds exactly one
        // child to its container.
        MasnoonDuas second = Robolectric.setupActivity(MasnoonDuas.class);
        assertEquals(1, ((ViewGroup) second.findViewById(R.id.native_banner_ad_container)).getChildCount());
        assertEquals("Advertiser", text(second, R.id.native_ad_title));
    }

    @Test
    public void azanDuaShowsTheDuaWithABanner() {
        AzanDua azanDua = Robolectric.setupActivity(AzanDua.class);
        assertEquals(azanDua.getString(R.string.azan_dua_text), text(azanDua, R.id.dua_text));
        assertTrue(((ViewGroup) azanDua.findViewById(R.id.adViewBottom)).getChildAt(0) instanceof AdView);
    }
}
