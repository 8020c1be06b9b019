/*
 * Activity that shows the azan dua layout and sets up Audience Network ads. It loads an
 * interstitial only when none is loaded yet, and places a banner in the bottom container.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class AzanDua extends AppCompatActivity {

    /**
     * Static so ad helpers can reach the latest instance; cleared when it is destroyed.
     */
    static AppCompatActivity activity;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azan_dua);
        // Assigned before the AdManager calls below, which receive this instance.
        activity = this;
        AdManager.initAudienceNetwork(this);
        if (!AdManager.interstitialLoaded)
            AdManager.loadInterstitialAd(activity);
        LinearLayout adViewBottom = findViewById(R.id.adViewBottom);
        AdManager.loadBannerAd(activity, adViewBottom);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static field no longer points at a finished
        // activity.
        activity = null;
        super.onDestroy();
    }
}
