/*
 * Checks two small activity helpers under Robolectric. The permission check follows what the
 * shadow application has granted, starting from nothing. The orientation lock requests
 * SCREEN_ORIENTATION_LOCKED, which keeps whatever rotation the screen already has.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void permissionIsMissingUntilGranted() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        assertFalse(PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION));
        // The grant is made on the application's shadow, so the same activity goes from missing to
        // held without being recreated.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void orientationLockKeepsTheCurrentRotation() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        OrientationLock.lockScreen(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
    }
}
