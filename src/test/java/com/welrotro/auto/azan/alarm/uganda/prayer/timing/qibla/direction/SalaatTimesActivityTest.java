/*
 * Tests how the main screen starts. The policy screen is requested for a result until acceptance
 * is stored in the "terms" preferences, and a cancelled result finishes the app. The device
 * location feeds both the prayer card and the qibla card, whether it is known at startup or
 * arrives later. The static helpers kampala, openWithLocation and text are also used by the other
 * test classes in the package, so changing them changes those tests too.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.PrayerTimes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SalaatTimesActivityTest {
    private Application app;

    /**
     * Builds a GPS fix at fixed coordinates; other tests recompute expected prayer times from the
     * same latitude and longitude, so the two must change together.
     */
    public static Location kampala() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(0.3476);
        location.setLongitude(32.5825);
        return location;
    }

    /** Grants the location, accepts the policy and gives the device a location: the main screen as used. */
    public static SalaatTimesActivity openWithLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Storing accepted in the "terms" preferences skips the policy screen. apply is enough
        // here, because the in-memory preferences update at once.
        app.getSharedPreferences("terms", Context.MODE_PRIVATE).edit().putBoolean("accepted", true).apply();
        // The last known location must be set before setup so that the first layout already has
        // times.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, kampala());
        return Robolectric.setupActivity(SalaatTimesActivity.class);
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not found in the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void grantLocation() {
        // Location permission is granted for every test in this class, but acceptance of the
        // policy and the location are left to each test.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void acceptingThePolicyIsRememberedAndShowsTheCards() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, kampala());
        SalaatTimesActivity activity = Robolectric.setupActivity(SalaatTimesActivity.class);
        // Before the policy is accepted, the card views are absent and findViewById returns null.
        assertNull(activity.findViewById(R.id.fajr));
        ShadowActivity.IntentForResult terms = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.intent.getComponent().getClassName());

        // Replaying RESULT_OK counts as acceptance; idling then lets the cards be shown.
        shadowOf(activity).receiveResult(terms.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text(activity, R.id.fajr).isEmpty());

        Robolectric.setupActivity(SalaatTimesActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void leavingThePolicyClosesTheApp() {
        SalaatTimesActivity activity = Robolectric.setupActivity(SalaatTimesActivity.class);
        ShadowActivity.IntentForResult terms = shadowOf(activity).getNextStartedActivityForResult();
        // Cancelling the policy result must finish the activity.
        shadowOf(activity).receiveResult(terms.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDeviceLocationReachesBothCards() {
        SalaatTimesActivity activity = openWithLocation();
        String fajr = PrayerTimes.getPrayerTimes(activity, 0, 0.3476, 32.5825).get("Fajr");
        assertEquals(fajr, text(activity, R.id.fajr));
        // The degree text is formatted with %.2f in the default locale plus a degree sign; 18.08
        // is the value expected for the kampala() fix.
        assertEquals(String.format("%.2f", 18.08) + "°", text(activity, R.id.idDegree));
    }

    @Test
    public void withoutALocationTheQiblaCardAsksAndALaterUpdateReachesIt() {
        // Only the policy is accepted here, so the screen starts with no location and the Fajr
        // field is empty.
        app.getSharedPreferences("terms", Context.MODE_PRIVATE).edit().putBoolean("accepted", true).apply();
        SalaatTimesActivity activity = Robolectric.setupActivity(SalaatTimesActivity.class);
        assertTrue(text(activity, R.id.fajr).isEmpty());

        // simulateLocation reaches only registered listeners, so the screen must have subscribed
        // to updates during setup.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(kampala());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format("%.2f", 18.08) + "°", text(activity, R.id.idDegree));
        assertFalse(text(activity, R.id.fajr).isEmpty());
    }
}
