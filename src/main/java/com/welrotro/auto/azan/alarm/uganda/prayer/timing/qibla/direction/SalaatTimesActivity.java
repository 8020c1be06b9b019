/*
 * Main screen flow. onCreate wires the three links, then either locates at once when the "terms"
 * preference records acceptance, or starts the terms screen for a result. Accepting stores the
 * flag and locates; any other result closes this screen. locate needs fine location permission: it
 * asks for it and retries once granted, and shows both cards for the last known fix. The fix is
 * kept in a field so a theme change can rebuild the cards. When the Qibla card calls
 * requestLocation, a cached fix is used if there is one; otherwise a single listener is registered
 * on every enabled provider until the first fix arrives.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.PermissionHelper;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.fragments.PrayerTimesFragment;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.fragments.QiblaFinderFragment;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.fragments.QiblaHost;

/**
 * The main screen: the prayer card and the Qibla card for the device's location, behind the
 * privacy policy's acceptance, with links to the Azan dua, the theme picker and the policy.
 */
public class SalaatTimesActivity extends AppCompatActivity implements QiblaHost {
    /**
     * The three request codes are distinct so onActivityResult and onRequestPermissionsResult can
     * tell the replies apart.
     */
    private static final int REQUEST_TERMS = 201;
    private static final int REQUEST_THEME = 202;
    private static final int REQUEST_LOCATION = 203;
    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Last location handed to showCards; it may be null when no provider had a fix. It is reused
     * when the theme screen returns.
     */
    private Location location;
    /**
     * Non-null only while a one-shot update request is pending; it stops a second registration and
     * is removed in onDestroy.
     */
    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salaat_times);
        findViewById(R.id.azan_dua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SalaatTimesActivity.this, AzanDua.class));
            }
        });
        findViewById(R.id.select_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(SalaatTimesActivity.this, SelectThemeActivity.class), REQUEST_THEME);
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a result and flagged display-only, so opening the policy from
                // here never changes the accepted flag.
                startActivity(new Intent(SalaatTimesActivity.this, TermsAndConditionsActivity.class)
                        .putExtra("extra_display_only", true));
            }
        });
        // A missing key reads as false, so the first launch always goes through the terms screen.
        if (termsPreferences().getBoolean("accepted", false)) {
            locate();
        } else {
            startActivityForResult(new Intent(this, TermsAndConditionsActivity.class), REQUEST_TERMS);
        }
    }

    private SharedPreferences termsPreferences() {
        return getSharedPreferences("terms", Context.MODE_PRIVATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TERMS) {
            if (resultCode == RESULT_OK) {
                // The flag is stored before locating, so later launches skip the terms screen.
                termsPreferences().edit().putBoolean("accepted", true).apply();
                locate();
            } else {
                // Declining, or backing out with RESULT_CANCELED, closes the main screen without
                // showing any card.
                finish();
            }
        } else if (requestCode == REQUEST_THEME && resultCode == RESULT_OK) {
            // Rebuilds both cards with the kept location, so the prayer card is created again
            // after a new theme is stored.
            showCards(location);
        }
    }

    private void locate() {
        if (PermissionHelper.hasPermission(this, LOCATION_PERMISSION)) {
            // Without a last known location the Qibla card asks again through requestLocation.
            showCards(lastKnownLocation());
        } else {
            // The answer arrives in onRequestPermissionsResult under REQUEST_LOCATION.
            ActivityCompat.requestPermissions(this, new String[]{LOCATION_PERMISSION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked; an empty array
        // (an interrupted request) or a denial leaves the screen without cards.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    private Location lastKnownLocation() {
        // Only enabled providers are asked, in the manager's order; the first one holding a cached
        // fix wins, and null means none had one.
        for (String provider : locationManager().getProviders(true)) {
            Location last = locationManager().getLastKnownLocation(provider);
            if (last != null) {
                return last;
            }
        }
        return null;
    }

    private void showCards(Location location) {
        this.location = location;
        // Both containers are replaced in one transaction, so the two cards always show the same
        // location and the old ones are discarded.
        getFragmentManager().beginTransaction()
                .replace(R.id.prayer_container, PrayerTimesFragment.newInstance(0, location))
                .replace(R.id.qibla_container, QiblaFinderFragment.newInstance(location))
                .commit();
    }

    private void onLocation(Location location) {
        // The fragment in qibla_container must implement OnLocationUpdateListener, or this cast
        // throws.
        QiblaHost.OnLocationUpdateListener qiblaCard =
                (QiblaHost.OnLocationUpdateListener) getFragmentManager().findFragmentById(R.id.qibla_container);
        if (qiblaCard != null) {
            qiblaCard.onLocationChanged(location);
        }
        // Rebuilds both cards with the new fix after the current Qibla card has been told of it.
        showCards(location);
    }

    @Override
    public void requestLocation() {
        Location last = lastKnownLocation();
        if (last != null) {
            onLocation(last);
            return;
        }
        // A request is already pending; its listener will deliver the fix, so nothing is
        // registered twice.
        if (locationListener != null) {
            return;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Removing itself after the first fix makes the request one-shot; clearing the
                // field lets a later requestLocation register again.
                locationManager().removeUpdates(this);
                locationListener = null;
                onLocation(location);
            }
        };
        for (String provider : locationManager().getProviders(true)) {
            // Zero time and zero distance ask for a fix as soon as any provider has one; whichever
            // provider answers first wins.
            locationManager().requestLocationUpdates(provider, 0, 0, locationListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a pending request so the location manager does not call back into a destroyed
        // activity.
        if (locationListener != null) {
            locationManager().removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
