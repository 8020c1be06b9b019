package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Entry screen: shows a rectangle banner and animated branding, then after 4 seconds opens
 * SalaatTimesActivity and finishes itself.
 */
public class Splash_Screen extends AppCompatActivity {

    private AdView adView;
    private final Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash__screen);
        ImageView logo = (ImageView) this.findViewById(R.id.logo);
        TextView appName = (TextView) this.findViewById(R.id.appName);
        TextView poweredBy = (TextView) this.findViewById(R.id.poweredBy);
        // The ad view is kept in a field so onDestroy can release it; the layout must contain
        // banner_container or addView below throws.
        adView = new AdView(this, getString(R.string.facebook_rectangle_banner), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // Errors show a long toast with the ad network's message; the other callbacks do nothing.
        AdListener listener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

                // Ad error callback
                Toast.makeText(Splash_Screen.this,
                        "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        handler.postDelayed(new Runnable() {
            // finish() removes the splash from the back stack, so Back from the prayer times
            // screen leaves the app instead of returning here.
            public void run() {
                Intent intent = new Intent(Splash_Screen.this, SalaatTimesActivity.class);
                Splash_Screen.this.startActivity(intent);
                Splash_Screen.this.finish();
            }
        }, 4000L);
        // One Animation instance drives all three views, so they start and end together.
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.splashscreenanimation);
        logo.startAnimation(myanim);
        appName.startAnimation(myanim);
        poweredBy.startAnimation(myanim);
        View decorView = getWindow().getDecorView();
        // Sticky immersive full screen: hide the status and navigation bars
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // The flags are applied only from API 19 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Destroying the ad view before super releases its resources when the splash finishes or is
     * killed early; a launch still pending is dropped, so Back or a rotation opens nothing more.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
