/*
 * Shows the bearing and distance from the user's location to fixed Kaaba coordinates, and turns a
 * compass view from orientation sensor readings. The coordinates come from the newInstance
 * arguments. When the argument location is null, the host is asked via requestLocation, and
 * onLocationChanged later recomputes and shows the values. The sensor listener is registered in
 * onResume and removed in onPause. Each new view picks a background gradient from a stored index
 * and advances it, so successive views alternate colours.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.R;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.CompassView;

public class QiblaFinderFragment extends Fragment implements SensorListener, QiblaHost.OnLocationUpdateListener {

    Activity activity;
    SharedPreferences prefs;
    Location location;
    int directionIndex;
    int[] startColors = {0xffa64068, 0xff696d78};
    int[] endColors = {0xff62326c, 0xff3a3790};
    private CompassView compassView;
    int distance;
    double userLatitude, userLongitude;
    SensorManager sensorManager;
    /**
     * Static, so the last computed bearing is shared by all instances.
     */
    public static double qiblaAngle;
    double kaabaLatitude = 21.42243;
    double kaabaLongitude = 39.82624;
    TextView degreeText;
    private RelativeLayout containerLayout;
    private String cityName;
    private QiblaHost callback;

    private void refresh() {
        if (callback != null) callback.requestLocation();
    }


    /**
     * Straight-line distance in metres from Location.distanceTo, truncated to int. Callers show
     * distance / 1000 with integer division, e.g. 5432100 m shows as 5432 km.
     */
    private int distanceToKaaba() {
        Location locationA = new Location("point A");
        locationA.setLatitude(kaabaLatitude);
        locationA.setLongitude(kaabaLongitude);

        Location locationB = new Location("point B");
        locationB.setLatitude(userLatitude);
        locationB.setLongitude(userLongitude);
        return (int) locationA.distanceTo(locationB);
    }

    public static QiblaFinderFragment newInstance(Location location) {
        QiblaFinderFragment qiblaFinderFragment = new QiblaFinderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("last_location", location);
        qiblaFinderFragment.setArguments(bundle);

        return qiblaFinderFragment;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Recomputes the coordinates, distance and angle, and shows them when the view exists;
        // before that, onCreateView shows them.
        this.location = location;
        userLatitude = location.getLatitude();
        userLongitude = location.getLongitude();
        distance = distanceToKaaba();
        qiblaAngle = bearing(userLatitude, userLongitude, kaabaLatitude, kaabaLongitude);
        if (getView() != null) {
            // Two decimals plus a degree sign, e.g. 123.46°.
            degreeText.setText(String.format("%.2f", qiblaAngle) + (char) 0x00B0);
            ((TextView) getView().findViewById(R.id.idDistance)).setText(String.valueOf(distance / 1000) + " km");
        }
    }

    /**
     * Initial great-circle bearing from start to end. atan2 gives -180 to 180 degrees, and adding
     * 360 then taking % 360 maps that into [0, 360), e.g. -90 becomes 270.
     */
    protected double bearing(double startLat, double startLng, double endLat, double endLng) {
        double latitude = Math.toRadians(startLat);
        double latitude2 = Math.toRadians(endLat);
        double longDiff = Math.toRadians(endLng - startLng);
        double y = Math.sin(longDiff) * Math.cos(latitude2);
        double x = Math.cos(latitude) * Math.sin(latitude2) - Math.sin(latitude) * Math.cos(latitude2) * Math.cos(longDiff);

        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_qibla_finder, viewGroup, false);
        activity = getActivity();

        Bundle arguments = getArguments();
        if (arguments != null) {
            location = arguments.getParcelable("last_location");
            // With no location, userLatitude and userLongitude stay 0 and the values below are
            // computed from 0,0 until onLocationChanged delivers a real fix.
            if (location != null) {
                userLatitude = location.getLatitude();
                userLongitude = location.getLongitude();
            } else refresh();
        }
        prefs = activity.getSharedPreferences("lat_lng", Context.MODE_PRIVATE);

        TextView textView = (TextView) inflate.findViewById(R.id.idTvCountryName);
        textView.setText(cityName);
        directionIndex = prefs.getInt("arrayPos_direction", 0);
        // directionIndex picks a matching start and end colour for the gradient.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColors[directionIndex], endColors[directionIndex]});
        gradientDrawable.setCornerRadius(0);
        inflate.setBackground(gradientDrawable);
        // Advances the stored index, wrapping to 0 after the last pair. With two pairs it goes 0
        // to 1, then 1 to 0.
        if (directionIndex >= 0 && directionIndex < startColors.length - 1)
            prefs.edit().putInt("arrayPos_direction", directionIndex + 1).apply();
        else prefs.edit().putInt("arrayPos_direction", 0).apply();
        TextView distanceText = inflate.findViewById(R.id.idDistance);
        degreeText = inflate.findViewById(R.id.idDegree);
        distance = distanceToKaaba();
        qiblaAngle = bearing(userLatitude, userLongitude, kaabaLatitude, kaabaLongitude);
        containerLayout = inflate.findViewById(R.id.cantainer_layout);
        // The compass is built from the dial and needle drawables and added to the container in
        // code.
        compassView = new CompassView(activity, R.drawable.compass_view, R.drawable.qibla_needle);

        containerLayout.addView(compassView);
        compassView.invalidate();

        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        degreeText.setText(String.format("%.2f", qiblaAngle) + (char) 0x00B0);
        distanceText.setText(String.valueOf(distance / 1000) + " km");
        return inflate;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement QiblaHost, or this cast throws ClassCastException.
        callback = (QiblaHost) activity;
    }

    @Override
    public void onCompassReset() {

    }

    @Override
    public void onAccuracyChanged(int sensor, int accuracy) {

    }


    public void onPause() {
        super.onPause();

        sensorManager.unregisterListener(this);
    }

    public void onResume() {
        super.onResume();

        // Uses the legacy SensorListener API, and only while the fragment is resumed.
        sensorManager.registerListener(this, SensorManager.SENSOR_ORIENTATION);
    }


    public void onSensorChanged(int sensor, float[] values) {
        if (sensor != SensorManager.SENSOR_ORIENTATION) {
            return;
        }

        // values[0] is the azimuth in degrees, truncated to int and passed as both arguments of
        // updateRotation.
        int displayRotation = ((int) values[0]);
        compassView.updateRotation(displayRotation, displayRotation);

    }
}
