/*
 * Checks the Qibla card inside SalaatTimesActivity, opened through the shared openWithLocation
 * helper. It reads the card's bearing and distance texts, draws its compass into a canvas that
 * records rotations instead of applying them, and reads its gradient background. Bearing and
 * distance follow the opened location and any later onLocationChanged, and the compass only turns
 * on SENSOR_ORIENTATION readings. Each opening stores a colour index under "arrayPos_direction" in
 * the "lat_lng" preferences, alternating between the card's two colour pairs.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.fragments;

import static com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.SalaatTimesActivityTest.openWithLocation;
import static com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.SalaatTimesActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.R;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.SalaatTimesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QiblaFinderFragmentTest {

    /** Records the turns the compass asks of the canvas. */
    private static class TurnCanvas extends Canvas {
        final List<Float> turns = new ArrayList<>();

        TurnCanvas() {
            super(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void rotate(float degrees) {
            // Only the angle is kept and the canvas is not turned, so the recorded list is exactly
            // the turns the compass asked for.
            turns.add(degrees);
        }
    }

    private static QiblaFinderFragment card(SalaatTimesActivity activity) {
        return (QiblaFinderFragment) activity.getFragmentManager().findFragmentById(R.id.qibla_container);
    }

    private static List<Float> draw(QiblaFinderFragment card) {
        TurnCanvas canvas = new TurnCanvas();
        ((ViewGroup) card.getView().findViewById(R.id.cantainer_layout)).getChildAt(0).draw(canvas);
        return canvas.turns;
    }

    @Test
    public void showsTheBearingAndDistanceToTheKaaba() {
        SalaatTimesActivity activity = openWithLocation();
        // The values are for the location openWithLocation sets: the bearing is formatted with two
        // decimals and the distance in whole kilometres.
        assertEquals(String.format("%.2f", 18.08) + "°", text(activity, R.id.idDegree));
        assertEquals("2460 km", text(activity, R.id.idDistance));
    }

    @Test
    public void aNewLocationUpdatesTheShownBearingAndDistance() {
        SalaatTimesActivity activity = openWithLocation();
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5074);
        london.setLongitude(-0.1278);
        card(activity).onLocationChanged(london);
        assertEquals(String.format("%.2f", 118.99) + "°", text(activity, R.id.idDegree));
        assertEquals("4794 km", text(activity, R.id.idDistance));
    }

    @Test
    public void onlyAnOrientationReadingTurnsTheCompass() {
        QiblaFinderFragment card = card(openWithLocation());
        List<Float> before = draw(card);
        // An accelerometer reading leaves the drawing as it was, so the recorded turns match those
        // from before it.
        card.onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[]{90, 0, 0});
        assertEquals(before, draw(card));
        card.onSensorChanged(SensorManager.SENSOR_ORIENTATION, new float[]{90.7f, 0, 0});
        // An azimuth of 90.7 is drawn as a turn of exactly -90, so it is cut to 90 rather than
        // rounded to 91, and the canvas turns opposite to the heading.
        assertEquals(-90f, draw(card).get(0), 0);
    }

    @Test
    public void theCardsColoursAlternateBetweenTheTwoPairs() {
        SalaatTimesActivity activity = openWithLocation();
        SharedPreferences prefs = activity.getSharedPreferences("lat_lng", 0);
        QiblaFinderFragment card = card(activity);
        // The first opening stores 1 yet paints pair 0, and the second stores 0 and paints pair 1,
        // so each opening paints the pair stored before it and stores the other.
        assertEquals(1, prefs.getInt("arrayPos_direction", -1));
        assertArrayEquals(new int[]{card.startColors[0], card.endColors[0]},
                ((GradientDrawable) card.getView().getBackground()).getColors());

        card = card(openWithLocation());
        assertEquals(0, prefs.getInt("arrayPos_direction", -1));
        assertArrayEquals(new int[]{card.startColors[1], card.endColors[1]},
                ((GradientDrawable) card.getView().getBackground()).getColors());
    }
}
