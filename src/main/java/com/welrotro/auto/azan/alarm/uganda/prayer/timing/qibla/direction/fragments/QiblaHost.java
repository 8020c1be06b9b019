package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.fragments;

import android.location.Location;

/**
 * The activity that hosts the Qibla card: it looks the device's location up when the card has none.
 */
public interface QiblaHost {

    void requestLocation();

    /**
     * Implemented by the Qibla card; the host passes each new location into it.
     */
    interface OnLocationUpdateListener {
        void onLocationChanged(Location location);

        void onCompassReset();
    }
}
