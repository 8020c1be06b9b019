/*
 * Finds and picks device sounds through RingtoneManager: a default URI with fallbacks, a random
 * alarm sound, and a title-to-URI map of ringtones. It also converts a percentage to a volume
 * level and shows a single-choice dialog of titles. The methods keep no shared state between
 * calls.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class RingtoneHelper {
  public static Uri getDefaultRingtoneUri() {
    Uri defaultAlarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    // Falls back from the alarm default to the notification default, then to the ringtone default.
    // The result can still be null if none of them is set.
    if (defaultAlarmUri == null) {
      defaultAlarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      if (defaultAlarmUri == null) {
        defaultAlarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
      }
    }
    return defaultAlarmUri;
  }

  public static int getVolumeForPercent(AudioManager audioManager, int stream, float percent) {
    // Rounds up, so 50 percent of a 15-step stream gives ceil(7.5) = 8. Any positive percent gives
    // at least 1 when the maximum is above 0.
    return (int) Math.ceil((double) audioManager.getStreamMaxVolume(stream) * ((double) percent / 100.0));
  }

  public static Uri getRandomRingtoneUri(Context context) {
    RingtoneManager manager = new RingtoneManager(context);
    manager.setType(RingtoneManager.TYPE_ALARM);
    Cursor cursor = manager.getCursor();
    int count = cursor.getCount();
    Uri ringtoneUri;
    int tries = 0;

    do {
      // The index ranges from 0 to getCount() - 1. Up to five picks are tried while the URI is
      // null, so the result is null only when there is no alarm sound.
      int random = (int) ((double) count * Math.random());
      ringtoneUri = manager.getRingtoneUri(random);
      tries++;
    } while (ringtoneUri == null && tries < 5);
    // getRingtoneUri reads the manager's cursor, so the cursor is closed only after the loop.
    cursor.close();

    return ringtoneUri;
  }

  public static Map<String, Uri> getRingtoneMap(AppCompatActivity activity) {
    RingtoneManager manager = new RingtoneManager(activity);
    // Lists ringtone-type sounds, not alarm sounds as in getRandomRingtoneUri.
    manager.setType(RingtoneManager.TYPE_RINGTONE);
    Cursor cursor = manager.getCursor();

    Map<String, Uri> ringtones = new LinkedHashMap<>();
    while (cursor.moveToNext()) {
      // A repeated title replaces the earlier entry, and the map keeps cursor order.
      ringtones.put(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), manager.getRingtoneUri(cursor.getPosition()));
    }
    return ringtones;
  }

  public static void showRingtoneDialog(AppCompatActivity activity,
                                        Collection<String> ringtonesCollection,
                                        int defaultItem,
                                        final DialogInterface.OnClickListener itemClick,
                                        final DialogInterface.OnClickListener positiveButtonListener,
                                        final DialogInterface.OnClickListener negativeButtonListener){
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Select Ringtone");
    // The adapter holds titles in the collection's order, so the index passed to itemClick follows
    // that order.
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_singlechoice);
    arrayAdapter.addAll(ringtonesCollection);
    builder.setNegativeButton(android.R.string.cancel, negativeButtonListener);
    builder.setPositiveButton(android.R.string.ok, positiveButtonListener);
    builder.setSingleChoiceItems(arrayAdapter, defaultItem, itemClick);
    // Back presses and outside touches don't close the dialog, so it closes only through the OK or
    // Cancel button.
    builder.setCancelable(false);
    builder.show();
  }
}
