/*
 * Shows a screen of 61 tappable rows, each tied to a dua number from "1" to "61", and opens
 * PlayDua for the row the user taps. A tap stores the row's number in duaId and then calls
 * showInterstitialOrOpen. If the interstitial ad is ready, it is shown, and its dismissal listener
 * launches PlayDua. Otherwise PlayDua opens at once. Both launch paths pass duaId under the extra
 * key "stuff1", and both read the field when they launch rather than when the row is tapped.
 * onCreate must build the interstitial before any row is tapped, because the click path and
 * onDestroy both dereference it.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Two ad sources meet here: the interstitial that this instance creates and owns in
 * interstitialAd, and the banner and native banner state read from AdManager's static fields,
 * which this class only consults.
 */
public class MasnoonDuas extends AppCompatActivity {
    /**
     * Holds the most recently created instance, set in onCreate and cleared in onDestroy. Both
     * launch paths start PlayDua through it, so the launch comes from whichever instance was
     * created last.
     */
    static AppCompatActivity activity;
    /**
     * Set only by renderNativeBannerAd, so it stays null whenever the native banner is not
     * rendered during onCreate.
     */
    private NativeAdLayout adContainer;
    /**
     * The inflated native banner unit inside adContainer. It is also the root view passed to
     * registerViewForInteraction.
     */
    private LinearLayout adView;
    TextView backButton;
    /**
     * Created in onCreate through loadInterstitialAd, replaced after each dismissal, and destroyed
     * in onDestroy, so it is non-null from onCreate until destruction.
     */
    InterstitialAd interstitialAd;
    /**
     * Number of the last tapped row as a string, from "1" to "61". It is null until the first tap.
     * It is read at launch time, so the dismissal listener sends whatever row was set most
     * recently.
     */
    String duaId;

    /**
     * Binds an already-loaded native banner ad, taken from AdManager's shared field, into a
     * freshly inflated unit. unregisterView runs first so the ad is detached from any views it was
     * registered with before.
     */
    private void renderNativeBannerAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        this.adContainer = findViewById(R.id.native_banner_ad_container);
        // Inflated with attachToRoot false so the unit gets the container's layout params without
        // being attached twice, then added explicitly on the next line.
        this.adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_unit, this.adContainer, false);
        this.adContainer.addView(this.adView);
        RelativeLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
        // The options view is built against the NativeAdLayout container, not the inflated unit,
        // and is placed in the choices slot.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.adContainer);
        // Clearing the slot first leaves exactly one options view at index 0, whatever the layout
        // file put there.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView titleView = this.adView.findViewById(R.id.native_ad_title);
        TextView socialContextView = this.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabelView = this.adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = this.adView.findViewById(R.id.native_icon_view);
        Button button = this.adView.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the layout does not shift when an ad has no call
        // to action.
        button.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabelView.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable. Taps on the
        // social context or sponsored label are not counted as ad clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(button);
        // The icon view is passed in its own argument, separate from the clickable list, so the
        // SDK can fill it.
        nativeBannerAd.registerViewForInteraction(this.adView, adIconView, clickableViews);
    }

    /**
     * Each call destroys the previous InterstitialAd, builds a new one and replaces the field. The
     * listener below belongs to that instance only.
     */
    private void loadInterstitialAd() {
        // The null check covers the first call from onCreate. After that, the previous instance is
        // destroyed before the field is overwritten.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // The placement ID comes from the string resource facebook_interstitial. Each new instance
        // uses the same placement.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        // Only the dismissal callback does any work. Load errors, loads, clicks and impressions
        // are ignored, so a failed load simply leaves isAdLoaded false and later taps take the
        // direct-open path.
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading first means the field already holds a new ad that is loading before
                // PlayDua starts. This call also destroys the instance that was just dismissed,
                // since it is the current field value.
                MasnoonDuas.this.loadInterstitialAd();
                // Builds the same intent as openPlayDua. The key "stuff1" has to stay identical in
                // both places for the two launch paths to deliver the dua the same way.
                Intent intent = new Intent(MasnoonDuas.this, PlayDua.class);
                Bundle bundle = new Bundle();
                bundle.putString("stuff1", MasnoonDuas.this.duaId);
                intent.putExtras(bundle);
                // Launches through the static reference, not MasnoonDuas.this. The intent's
                // context is still this instance.
                MasnoonDuas.activity.startActivity(intent);
            }
        });
        // Loading is asynchronous. Readiness is checked later through isAdLoaded in
        // showInterstitialOrOpen, not through onAdLoaded, which is empty.
        this.interstitialAd.loadAd();
    }

    // Shows the interstitial if it is ready; otherwise reloads it and opens the dua directly.
    void showInterstitialOrOpen() {
        // isAdLoaded is false while a load is still pending or after it failed. Example: a tap
        // right after onCreate usually finds it false and opens PlayDua directly.
        if (this.interstitialAd.isAdLoaded()) {
            // After show(), navigation waits for onInterstitialDismissed. Nothing else in this
            // method launches PlayDua on this path.
            this.interstitialAd.show();
            return;
        }
        // Re-requests an ad on the same instance so that a later tap may find one ready. The user
        // is not kept waiting, because PlayDua opens on the next line.
        this.interstitialAd.loadAd();
        openPlayDua();
    }

    /**
     * Direct launch used when no interstitial is ready. It sends the current duaId under "stuff1",
     * so duaId must be set before the call, as every row listener does.
     */
    void openPlayDua() {
        Intent intent = new Intent(this, PlayDua.class);
        Bundle bundle = new Bundle();
        bundle.putString("stuff1", this.duaId);
        intent.putExtras(bundle);
        // Uses the static activity reference, like the dismissal listener.
        activity.startActivity(intent);
    }

    /**
     * Finishes immediately, the same thing the on-screen back button does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_masnoon_duas);
        // Assigned before any ad call, because the AdManager calls and the SDK initialization
        // below all receive this static reference.
        activity = this;
        this.backButton = findViewById(R.id.tvBack);
        // Initializes the Audience Network SDK before the first InterstitialAd is built on the
        // next line.
        AudienceNetworkAds.initialize(activity);
        // Creates interstitialAd here, so the row listeners and onDestroy can dereference it
        // without a null check.
        loadInterstitialAd();
        AdManager.initAudienceNetwork(activity);
        // AdManager's loaded flag is shared state. A load is requested only when the flag is not
        // already set, for example when an earlier screen has not loaded the interstitial yet.
        if (!AdManager.interstitialLoaded) {
            AdManager.loadInterstitialAd(activity);
        }
        // Passes the bottom banner container to AdManager. How the banner fills it is decided
        // there.
        AdManager.loadBannerAd(activity, findViewById(R.id.adViewBottom));
        // Requests a native banner only if AdManager reports none loaded yet.
        if (!AdManager.nativeBannerLoaded) {
            AdManager.loadNativeBannerAd(activity);
        }
        // Re-reads the flag after the load request. The banner is rendered only if the flag is
        // true at this moment, and nothing else in this class renders it later.
        if (AdManager.nativeBannerLoaded) {
            renderNativeBannerAd(AdManager.nativeBannerAd);
        }
        // The on-screen back control and the system back button both just finish the activity.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.finish();
            }
        });
        // Each ID must exist in activity_masnoon_duas, because the setOnClickListener calls below
        // run on the lookup results without a null check.
        LinearLayout scr2 = findViewById(R.id.scr2);
        LinearLayout scr3 = findViewById(R.id.scr3);
        LinearLayout scr4 = findViewById(R.id.scr4);
        LinearLayout scr5 = findViewById(R.id.scr5);
        LinearLayout scr6 = findViewById(R.id.scr6);
        LinearLayout scr7 = findViewById(R.id.scr7);
        LinearLayout scr8 = findViewById(R.id.scr8);
        LinearLayout scr9 = findViewById(R.id.scr9);
        LinearLayout scr10 = findViewById(R.id.scr10);
        LinearLayout scr11 = findViewById(R.id.scr11);
        LinearLayout scr12 = findViewById(R.id.scr12);
        LinearLayout scr13 = findViewById(R.id.scr13);
        LinearLayout scr14 = findViewById(R.id.scr14);
        LinearLayout scr15 = findViewById(R.id.scr15);
        LinearLayout scr16 = findViewById(R.id.scr16);
        LinearLayout scr17 = findViewById(R.id.scr17);
        LinearLayout scr18 = findViewById(R.id.scr18);
        LinearLayout scr19 = findViewById(R.id.scr19);
        LinearLayout scr20 = findViewById(R.id.scr20);
        LinearLayout scr21 = findViewById(R.id.scr21);
        LinearLayout scr22 = findViewById(R.id.scr22);
        LinearLayout scr23 = findViewById(R.id.scr23);
        LinearLayout scr24 = findViewById(R.id.scr24);
        LinearLayout scr25 = findViewById(R.id.scr25);
        LinearLayout scr26 = findViewById(R.id.scr26);
        LinearLayout scr27 = findViewById(R.id.scr27);
        LinearLayout scr28 = findViewById(R.id.scr28);
        LinearLayout scr29 = findViewById(R.id.scr29);
        LinearLayout scr30 = findViewById(R.id.scr30);
        LinearLayout scr31 = findViewById(R.id.scr31);
        LinearLayout scr32 = findViewById(R.id.scr32);
        LinearLayout scr33 = findViewById(R.id.scr33);
        LinearLayout scr34 = findViewById(R.id.scr34);
        LinearLayout scr35 = findViewById(R.id.scr35);
        LinearLayout scr36 = findViewById(R.id.scr36);
        LinearLayout scr37 = findViewById(R.id.scr37);
        LinearLayout scr38 = findViewById(R.id.scr38);
        LinearLayout scr39 = findViewById(R.id.scr39);
        LinearLayout scr40 = findViewById(R.id.scr40);
        LinearLayout scr41 = findViewById(R.id.scr41);
        LinearLayout scr42 = findViewById(R.id.scr42);
        LinearLayout scr43 = findViewById(R.id.scr43);
        LinearLayout scr44 = findViewById(R.id.scr44);
        LinearLayout scr45 = findViewById(R.id.scr45);
        LinearLayout scr46 = findViewById(R.id.scr46);
        LinearLayout scr47 = findViewById(R.id.scr47);
        LinearLayout scr48 = findViewById(R.id.scr48);
        LinearLayout scr49 = findViewById(R.id.scr49);
        LinearLayout scr50 = findViewById(R.id.scr50);
        LinearLayout scr51 = findViewById(R.id.scr51);
        LinearLayout scr52 = findViewById(R.id.scr52);
        LinearLayout scr53 = findViewById(R.id.scr53);
        LinearLayout scr54 = findViewById(R.id.scr54);
        LinearLayout scr55 = findViewById(R.id.scr55);
        LinearLayout scr56 = findViewById(R.id.scr56);
        LinearLayout scr57 = findViewById(R.id.scr57);
        LinearLayout scr58 = findViewById(R.id.scr58);
        LinearLayout scr59 = findViewById(R.id.scr59);
        LinearLayout scr60 = findViewById(R.id.scr60);
        LinearLayout scr61 = findViewById(R.id.scr61);
        // scr1 is looked up inline; the others were looked up above.
        findViewById(R.id.scr1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row listener follows the same order: store its number, then call
                // showInterstitialOrOpen. Setting duaId first matters, because both launch paths
                // read the field rather than receive the number.
                MasnoonDuas.this.duaId = "1";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "2";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "3";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "4";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "5";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "6";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "7";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "8";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "9";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: tapping row 10 sets duaId to "10". If the ad is ready, it is shown, and
                // on dismissal the listener reloads and starts PlayDua with "stuff1" = "10". If
                // not, loadAd is requested and openPlayDua starts PlayDua with "10" at once.
                MasnoonDuas.this.duaId = "10";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "11";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "12";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "13";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "14";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "15";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "16";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "17";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "18";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "19";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "20";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "21";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "22";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "23";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "24";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "25";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "26";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "27";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "28";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "29";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "30";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "31";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "32";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "33";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "34";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "35";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "36";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "37";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "38";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "39";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "40";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "41";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "42";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "43";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "44";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "45";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "46";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "47";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "48";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "49";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "50";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "51";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "52";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "53";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "54";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "55";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "56";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "57";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "58";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "59";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "60";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        scr61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last row. Adding another row needs a layout ID, a lookup above, and a listener
                // like this one with the next number.
                MasnoonDuas.this.duaId = "61";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
    }

    /**
     * Runs after onCreate, so interstitialAd has been created and the destroy call needs no null
     * check.
     */
    @Override
    protected void onDestroy() {
        // Destroys whichever instance the field holds now, which after a dismissal is the
        // replacement created by the listener.
        this.interstitialAd.destroy();
        activity = null;
        super.onDestroy();
    }

    /**
     * Only calls the superclass. No ad or field state is paused or resumed here, and onResume
     * below is the same.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
