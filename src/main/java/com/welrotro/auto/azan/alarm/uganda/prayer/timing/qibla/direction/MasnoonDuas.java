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
 * Screen listing 61 tappable rows, scr1 to scr61. Each row sets its dua number and opens PlayDua,
 * possibly after an interstitial ad.
 */
public class MasnoonDuas extends AppCompatActivity {
    /**
     * Holds the most recently created instance, set in onCreate and cleared in onDestroy. Both
     * launch paths start PlayDua through it, so the launch comes from whichever instance was
     * created last.
     */
    static AppCompatActivity activity;
    private NativeAdLayout adContainer;
    private LinearLayout adView;
    TextView backButton;
    InterstitialAd interstitialAd;
    /**
     * The dua number of the last tapped row, as a string from "1" to "61". It is read when PlayDua
     * is launched, not when the row is tapped. If the interstitial is dismissed, the value in use
     * is whatever was tapped last.
     */
    String duaId;

    /**
     * Fills the native banner container from an already loaded ad held outside this class. That ad
     * may be reused by another screen, so its previous view binding is dropped first.
     */
    private void renderNativeBannerAd(NativeBannerAd nativeBannerAd) {
        // Unregistering before registerViewForInteraction below keeps the ad bound to only one
        // view tree. Without it, a reused ad could stay tied to a destroyed screen's views.
        nativeBannerAd.unregisterView();
        this.adContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        // Inflated with attachToRoot false so it can be added explicitly on the next line. Passing
        // true as well would add it twice.
        this.adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_unit, this.adContainer, false);
        this.adContainer.addView(this.adView);
        RelativeLayout relativeLayout = (RelativeLayout) this.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.adContainer);
        // Clears the choices container before inserting the options view, so it never holds more
        // than one.
        relativeLayout.removeAllViews();
        relativeLayout.addView(adOptionsView, 0);
        TextView textView = (TextView) this.adView.findViewById(R.id.native_ad_title);
        TextView textView2 = (TextView) this.adView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) this.adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = (AdIconView) this.adView.findViewById(R.id.native_icon_view);
        Button button = (Button) this.adView.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeBannerAd.getAdCallToAction());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. INVISIBLE keeps the button's space, so the
        // layout does not shift when an ad has no call to action.
        button.setVisibility(nativeBannerAd.hasCallToAction() ? 0 : 4);
        textView.setText(nativeBannerAd.getAdvertiserName());
        textView2.setText(nativeBannerAd.getAdSocialContext());
        textView3.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable ad areas. The social-context
        // and sponsored labels are left out on purpose.
        List<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        nativeBannerAd.registerViewForInteraction(this.adView, adIconView, arrayList);
    }

    /**
     * Each call destroys the previous InterstitialAd, builds a new one and replaces the field. The
     * listener below belongs to that instance only.
     */
    private void loadInterstitialAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // The placement id comes from the string resource facebook_interstitial.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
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

            // Navigation for the ad path happens only here, after the user closes the ad.
            // showInterstitialOrOpen returns without opening PlayDua when the ad is shown, so
            // removing this would leave the tap with no effect.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loads a fresh ad before leaving, so the next tap can show one. A shown
                // interstitial is not shown again.
                MasnoonDuas.this.loadInterstitialAd();
                Intent intent = new Intent(MasnoonDuas.this, PlayDua.class);
                Bundle bundle = new Bundle();
                // The key "stuff1" must be the same in this path and in openPlayDua. Otherwise
                // PlayDua would receive the id only on one path.
                bundle.putString("stuff1", MasnoonDuas.this.duaId);
                intent.putExtras(bundle);
                MasnoonDuas.activity.startActivity(intent);
            }
        });
        this.interstitialAd.loadAd();
    }

    // Shows the interstitial if it is ready; otherwise reloads it and opens the dua directly.
    void showInterstitialOrOpen() {
        if (this.interstitialAd.isAdLoaded()) {
            // The return is required. Falling through would open PlayDua under the ad and then
            // open it a second time on dismissal.
            this.interstitialAd.show();
            return;
        }
        // Starts a new load so a later tap may get an ad. The current tap is not delayed by
        // waiting for it.
        this.interstitialAd.loadAd();
        openPlayDua();
    }

    /**
     * Launches PlayDua with the current duaId under the extra key "stuff1". It uses the static
     * activity rather than this.
     */
    void openPlayDua() {
        Intent intent = new Intent(this, PlayDua.class);
        Bundle bundle = new Bundle();
        bundle.putString("stuff1", this.duaId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen. It shows no ad and starts nothing else.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_masnoon_duas);
        // Must be set before any listener can fire, because both launch paths call startActivity
        // on it.
        activity = this;
        this.backButton = (TextView) findViewById(R.id.tvBack);
        // The Audience Network SDK is initialized before the interstitial is created and loaded on
        // the next line.
        AudienceNetworkAds.initialize(activity);
        // This screen's own interstitial, which gates dua opening. It is separate from the
        // AdManager interstitial loaded just after.
        loadInterstitialAd();
        AdManager.initAudienceNetwork(activity);
        // The shared AdManager interstitial is loaded only if its flag is still false, so
        // reopening the screen does not request it again.
        if (!AdManager.interstitialLoaded) {
            AdManager.loadInterstitialAd(activity);
        }
        AdManager.loadBannerAd(activity, (LinearLayout) findViewById(R.id.adViewBottom));
        if (!AdManager.nativeBannerLoaded) {
            AdManager.loadNativeBannerAd(activity);
        }
        // Rendering depends on the flag being true at this moment. If a load started on the line
        // above has not yet set it, this pass shows no native banner.
        if (AdManager.nativeBannerLoaded) {
            renderNativeBannerAd(AdManager.nativeBannerAd);
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.finish();
            }
        });
        LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.scr2);
        LinearLayout linearLayout4 = (LinearLayout) findViewById(R.id.scr3);
        LinearLayout linearLayout5 = (LinearLayout) findViewById(R.id.scr4);
        LinearLayout linearLayout6 = (LinearLayout) findViewById(R.id.scr5);
        LinearLayout linearLayout7 = (LinearLayout) findViewById(R.id.scr6);
        LinearLayout linearLayout8 = (LinearLayout) findViewById(R.id.scr7);
        LinearLayout linearLayout9 = (LinearLayout) findViewById(R.id.scr8);
        LinearLayout linearLayout10 = (LinearLayout) findViewById(R.id.scr9);
        LinearLayout linearLayout11 = (LinearLayout) findViewById(R.id.scr10);
        LinearLayout linearLayout12 = (LinearLayout) findViewById(R.id.scr11);
        LinearLayout linearLayout13 = (LinearLayout) findViewById(R.id.scr12);
        LinearLayout linearLayout14 = (LinearLayout) findViewById(R.id.scr13);
        LinearLayout linearLayout15 = (LinearLayout) findViewById(R.id.scr14);
        LinearLayout linearLayout16 = (LinearLayout) findViewById(R.id.scr15);
        LinearLayout linearLayout17 = (LinearLayout) findViewById(R.id.scr16);
        LinearLayout linearLayout18 = (LinearLayout) findViewById(R.id.scr17);
        LinearLayout linearLayout19 = (LinearLayout) findViewById(R.id.scr18);
        LinearLayout linearLayout20 = (LinearLayout) findViewById(R.id.scr19);
        LinearLayout linearLayout21 = (LinearLayout) findViewById(R.id.scr20);
        LinearLayout linearLayout22 = (LinearLayout) findViewById(R.id.scr21);
        LinearLayout linearLayout23 = (LinearLayout) findViewById(R.id.scr22);
        LinearLayout linearLayout24 = (LinearLayout) findViewById(R.id.scr23);
        LinearLayout linearLayout25 = (LinearLayout) findViewById(R.id.scr24);
        LinearLayout linearLayout26 = (LinearLayout) findViewById(R.id.scr25);
        LinearLayout linearLayout27 = (LinearLayout) findViewById(R.id.scr26);
        LinearLayout linearLayout28 = (LinearLayout) findViewById(R.id.scr27);
        LinearLayout linearLayout29 = (LinearLayout) findViewById(R.id.scr28);
        LinearLayout linearLayout30 = (LinearLayout) findViewById(R.id.scr29);
        LinearLayout linearLayout31 = (LinearLayout) findViewById(R.id.scr30);
        LinearLayout linearLayout32 = (LinearLayout) findViewById(R.id.scr31);
        LinearLayout linearLayout33 = (LinearLayout) findViewById(R.id.scr32);
        LinearLayout linearLayout34 = (LinearLayout) findViewById(R.id.scr33);
        LinearLayout linearLayout35 = (LinearLayout) findViewById(R.id.scr34);
        LinearLayout linearLayout36 = (LinearLayout) findViewById(R.id.scr35);
        LinearLayout linearLayout37 = (LinearLayout) findViewById(R.id.scr36);
        LinearLayout linearLayout38 = (LinearLayout) findViewById(R.id.scr37);
        LinearLayout linearLayout39 = (LinearLayout) findViewById(R.id.scr38);
        LinearLayout linearLayout40 = (LinearLayout) findViewById(R.id.scr39);
        LinearLayout linearLayout41 = (LinearLayout) findViewById(R.id.scr40);
        LinearLayout linearLayout42 = (LinearLayout) findViewById(R.id.scr41);
        LinearLayout linearLayout43 = (LinearLayout) findViewById(R.id.scr42);
        LinearLayout linearLayout44 = (LinearLayout) findViewById(R.id.scr43);
        LinearLayout linearLayout45 = (LinearLayout) findViewById(R.id.scr44);
        LinearLayout linearLayout46 = (LinearLayout) findViewById(R.id.scr45);
        LinearLayout linearLayout47 = (LinearLayout) findViewById(R.id.scr46);
        LinearLayout linearLayout48 = (LinearLayout) findViewById(R.id.scr47);
        LinearLayout linearLayout49 = (LinearLayout) findViewById(R.id.scr48);
        LinearLayout linearLayout50 = (LinearLayout) findViewById(R.id.scr49);
        LinearLayout linearLayout51 = (LinearLayout) findViewById(R.id.scr50);
        LinearLayout linearLayout52 = (LinearLayout) findViewById(R.id.scr51);
        LinearLayout linearLayout53 = (LinearLayout) findViewById(R.id.scr52);
        LinearLayout linearLayout54 = (LinearLayout) findViewById(R.id.scr53);
        LinearLayout linearLayout55 = (LinearLayout) findViewById(R.id.scr54);
        LinearLayout linearLayout56 = (LinearLayout) findViewById(R.id.scr55);
        LinearLayout linearLayout57 = (LinearLayout) findViewById(R.id.scr56);
        LinearLayout linearLayout58 = (LinearLayout) findViewById(R.id.scr57);
        LinearLayout linearLayout59 = (LinearLayout) findViewById(R.id.scr58);
        LinearLayout linearLayout60 = (LinearLayout) findViewById(R.id.scr59);
        LinearLayout linearLayout61 = (LinearLayout) findViewById(R.id.scr60);
        LinearLayout linearLayout62 = (LinearLayout) findViewById(R.id.scr61);
        // scr1 is looked up inline; the others were looked up above. Each variable name is one
        // higher than its view: linearLayout3 is scr2, which sends "2", and linearLayout62 is
        // scr61, which sends "61". Keep that offset when adding rows.
        findViewById(R.id.scr1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before showInterstitialOrOpen because that call, or the later dismissal,
                // reads duaId.
                MasnoonDuas.this.duaId = "1";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "2";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "3";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "4";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "5";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "6";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "7";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "8";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "9";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "10";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "11";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "12";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "13";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "14";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "15";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "16";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "17";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "18";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "19";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "20";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "21";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "22";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "23";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "24";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "25";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "26";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "27";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "28";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "29";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "30";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "31";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "32";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "33";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "34";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "35";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "36";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "37";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "38";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "39";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "40";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "41";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "42";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "43";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "44";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "45";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "46";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "47";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "48";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "49";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "50";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "51";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "52";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "53";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "54";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "55";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "56";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "57";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "58";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "59";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "60";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
        linearLayout62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasnoonDuas.this.duaId = "61";
                MasnoonDuas.this.showInterstitialOrOpen();
            }
        });
    }

    @Override
    protected void onDestroy() {
        this.interstitialAd.destroy();
        activity = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
