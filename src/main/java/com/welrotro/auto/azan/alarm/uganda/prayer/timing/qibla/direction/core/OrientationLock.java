/*
 * Locks an activity's screen to the orientation it has when lockScreen is called, so the screen
 * stops rotating with the device.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

public class OrientationLock {
  public static void lockScreen(AppCompatActivity activity) {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
  }
}
