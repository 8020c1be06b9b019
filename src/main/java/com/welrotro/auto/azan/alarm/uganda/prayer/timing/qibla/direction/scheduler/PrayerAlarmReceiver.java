package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.scheduler;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.R;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.AlarmSettings;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.PrayerTimes;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.RingtoneHelper;

import java.util.AbstractMap;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one exact alarm at the next of this receiver's prayers, for the profile whose alarm is on,
 * and tells the user when it fires.
 */
public abstract class PrayerAlarmReceiver extends BroadcastReceiver {
    static final String EXTRA_NAME = "name";
    static final String EXTRA_TIME = "time";
    static final String EXTRA_PRAYER = "prayer";

    /**
     * The keys of the PrayerTimes map this receiver wakes for, in the day's order, each with the
     * name the user is told.
     */
    protected abstract LinkedHashMap<String, String> alarmNames();

    protected abstract boolean isOn(AlarmSettings settings);

    public void setAlarm(Context context) {
        schedule(context, System.currentTimeMillis(), null);
    }

    public void cancelAlarm(Context context) {
        // FLAG_NO_CREATE gives null when nothing is armed; extras play no part in matching, so
        // this finds the alarm whatever prayer it carries.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, getClass()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            alarmManager(context).cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmSettings settings = AlarmSettings.getInstance(context);
        String name = intent.getStringExtra(EXTRA_NAME);
        String ringtone = settings.getRingtone(profile(settings));
        Uri sound = ringtone != null ? Uri.parse(ringtone) : RingtoneHelper.getDefaultRingtoneUri();
        // On Android 8 and later a channel's sound cannot change once it is created, so each sound
        // gets a channel of its own.
        String channel = "prayer_alarm_" + sound;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel,
                    context.getString(R.string.alarm_channel), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(sound, null);
            manager.createNotificationChannel(notificationChannel);
        }
        // There is one notification id per receiver class, so a new alarm replaces that receiver's
        // previous notification.
        manager.notify(getClass().getSimpleName().hashCode(), new NotificationCompat.Builder(context, channel)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(name)
                .setContentText(context.getString(R.string.alarm_text, name))
                .setSound(sound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .build());
        // The next alarm is the prayer after the one that fired, on the day it fired for.
        if (isOn(settings)) {
            schedule(context, intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis()),
                    intent.getStringExtra(EXTRA_PRAYER));
        }
    }

    /**
     * The profile whose alarm is on, or the first one when none is.
     */
    private static int profile(AlarmSettings settings) {
        // alarmProfile gives -1 when no alarm is on, and that reads as profile 0.
        return Math.max(0, settings.alarmProfile());
    }

    /**
     * Arms the first of this receiver's prayers after the moment given, on that moment's day; when a
     * prayer has fired, the one that follows it.
     */
    void schedule(Context context, long after, String fired) {
        AlarmSettings settings = AlarmSettings.getInstance(context);
        int profile = profile(settings);
        LinkedHashMap<String, String> times = PrayerTimes.computePrayerTimes(context, profile,
                settings.getLatitude(profile), settings.getLongitude(profile), PrayerTimes.Float);
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(after);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // The fired prayer's own time on its day becomes the lower bound, so the next prayer
        // follows it even when the alarm arrives late.
        if (fired != null) {
            after = at(times, fired, midnight.getTimeInMillis());
        }
        Map.Entry<String, Long> next = nextAlarm(times, alarmNames().keySet(), midnight.getTimeInMillis(), after);
        Intent intent = new Intent(context, getClass());
        intent.putExtra(EXTRA_NAME, alarmNames().get(next.getKey()));
        intent.putExtra(EXTRA_TIME, next.getValue());
        intent.putExtra(EXTRA_PRAYER, next.getKey());
        // Request code 0 with this class as target gives each receiver one PendingIntent;
        // FLAG_UPDATE_CURRENT swaps its extras, so arming replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // With RTC_WAKEUP this fires at the wall-clock moment, even while the device idles.
        alarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getValue(), pendingIntent);
    }

    /**
     * The first of the given prayers after the moment given, from the times in hours after the
     * midnight given; once all have passed, the first of them a day later.
     */
    static Map.Entry<String, Long> nextAlarm(LinkedHashMap<String, String> hours, Iterable<String> keys,
                                             long midnight, long after) {
        Map.Entry<String, Long> first = null;
        for (String key : keys) {
            // Keys are tried in the order given, which must be the day's order.
            long at = at(hours, key, midnight);
            if (first == null) {
                // The wrap-around takes today's time of the first prayer plus 86,400,000 ms.
                first = new AbstractMap.SimpleEntry<>(key, at + AlarmManager.INTERVAL_DAY);
            }
            // Strictly later, so the prayer that has just fired is not chosen again. With no keys
            // the result is null.
            if (at > after) {
                return new AbstractMap.SimpleEntry<>(key, at);
            }
        }
        return first;
    }

    /**
     * The moment of the given prayer, from its time in hours after the midnight given.
     */
    private static long at(LinkedHashMap<String, String> hours, String key, long midnight) {
        // Times are decimal hours: "5.5" gives midnight plus 19,800,000 ms, which is 05:30.
        return midnight + Math.round(Double.parseDouble(hours.get(key)) * AlarmManager.INTERVAL_HOUR);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
