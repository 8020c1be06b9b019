/*
 * Answers whether a permission is held. Before Android 6.0 (API 23) runtime grants don't exist, so
 * hasPermission returns true without checking. From that version on, it asks the activity for the
 * grant.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract  class PermissionHelper {
  public static boolean hasPermission(Activity activity, String permission) {
    return !isMarshmallowOrLater() || (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
  }

  public static boolean isMarshmallowOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
