/*
 * Drives the prayer and Ramadan alarm receivers under Robolectric, with alarm slot 0 enabled at
 * Kampala's coordinates. The nextAlarm step is checked on its own against a made-up timetable of
 * decimal hours. The receivers are checked end to end: setAlarm arms one alarm, and firing it
 * posts a notification titled with the alarm's name and arms exactly one later alarm. cancelAlarm
 * then removes what was armed. Sounds are read from the channel the notification names, so the
 * chosen ringtone, or the default one, must reach that channel.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.AlarmSettings;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.RingtoneHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmReceiverTest {
    /**
     * One hour in milliseconds, the unit all trigger times below are built from.
     */
    private static final long HOUR = 3600000L;
    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void turnTheAlarmOnInKampala() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // AlarmSettings is a shared instance, so these settings are seen by receivers created
        // later in each test.
        AlarmSettings settings = AlarmSettings.getInstance(app);
        settings.setAlarmEnabled(0, true);
        settings.setLatitude(0, 0.3476);
        settings.setLongitude(0, 32.5825);
    }

    /**
     * Delivers the alarm that is armed, checks that the one armed next is later, and gives the
     * notification it posted.
     */
    private Notification deliver() {
        ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();
        alarms.fireAlarm(armed);
        // Idling runs anything the firing left on the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one alarm afterwards means the fired alarm was replaced, not added to.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() > armed.getTriggerAtMs());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
    }

    private Uri sound(Notification notification) {
        return ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(notification.getChannelId()).getSound();
    }

    @Test
    public void nextAlarmFallsOnTheNextPrayerOrTomorrowsFirst() {
        LinkedHashMap<String, String> hours = new LinkedHashMap<>();
        String[] names = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"};
        // Decimal hours: 12.5 is 12:30 and 15.75 is 15:45, and Sunset and Maghrib share 18:30.
        double[] at = {5, 6, 12.5, 15.75, 18.5, 18.5, 19.5};
        for (int i = 0; i < names.length; i++) {
            hours.put(names[i], String.valueOf(at[i]));
        }
        Iterable<String> prayers = new SalaatAlarmReceiver().alarmNames().keySet();
        // Midnight is a whole number of hours after the epoch, so each expected time is midnight
        // plus a multiple of HOUR.
        long midnight = 1000 * HOUR;

        Map.Entry<String, Long> beforeFajr = PrayerAlarmReceiver.nextAlarm(hours, prayers, midnight, midnight + HOUR);
        assertEquals("Fajr", beforeFajr.getKey());
        assertEquals(midnight + 5 * HOUR, (long) beforeFajr.getValue());

        // Sunrise is no prayer: at 6:30 the next is Dhuhr; at Dhuhr itself, Asr.
        assertEquals("Dhuhr", PrayerAlarmReceiver.nextAlarm(hours, prayers, midnight, midnight + 6 * HOUR + HOUR / 2).getKey());
        assertEquals("Asr", PrayerAlarmReceiver.nextAlarm(hours, prayers, midnight, midnight + 12 * HOUR + HOUR / 2).getKey());

        Map.Entry<String, Long> afterIsha = PrayerAlarmReceiver.nextAlarm(hours, prayers, midnight, midnight + 20 * HOUR);
        assertEquals("Fajr", afterIsha.getKey());
        // After Isha at 19:30 the next is tomorrow's Fajr at 5:00, which is midnight plus 24 + 5 =
        // 29 hours.
        assertEquals(midnight + 29 * HOUR, (long) afterIsha.getValue());

        Iterable<String> ramadan = new RamadanAlarmReceiver().alarmNames().keySet();
        // At 6:00 the next Ramadan alarm is Maghrib, skipping Dhuhr and Asr, so those two are not
        // among the Ramadan names.
        assertEquals("Maghrib", PrayerAlarmReceiver.nextAlarm(hours, ramadan, midnight, midnight + 6 * HOUR).getKey());
    }

    @Test
    public void firingTellsTheUserWithTheChosenSoundAndArmsThePrayerAfterIt() {
        AlarmSettings.getInstance(app).setRingtone(0, "content://media/internal/audio/media/2");
        new SalaatAlarmReceiver().setAlarm(app);
        assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis());

        List<String> prayers = new ArrayList<>(new SalaatAlarmReceiver().alarmNames().keySet());
        Notification posted = deliver();
        assertEquals("content://media/internal/audio/media/2", String.valueOf(sound(posted)));
        String prayer = posted.extras.getString(Notification.EXTRA_TITLE);
        // Past the day's last prayer into the next day's first and the one after it, the clock standing still.
        for (int i = 0; i < 6; i++) {
            String next = deliver().extras.getString(Notification.EXTRA_TITLE);
            // Each title is the name after the previous one in the receiver's order, wrapping from
            // the last back to the first, so six more deliveries carry on into the next day.
            assertEquals(prayers.get((prayers.indexOf(prayer) + 1) % prayers.size()), next);
            prayer = next;
        }
    }

    @Test
    public void ramadanAlarmsNameSehriAndIftar() {
        // No ringtone is chosen for this receiver, so the default ringtone URI is the sound
        // expected.
        AlarmSettings.getInstance(app).setBoolean("is_ramadan", true);
        new RamadanAlarmReceiver().setAlarm(app);
        Notification posted = deliver();
        String name = posted.extras.getString(Notification.EXTRA_TITLE);
        assertTrue(name.equals("Sehri") || name.equals("Iftar"));
        assertEquals(RingtoneHelper.getDefaultRingtoneUri(), sound(posted));
        for (int i = 0; i < 2; i++) {
            String next = deliver().extras.getString(Notification.EXTRA_TITLE);
            assertEquals(name.equals("Sehri") ? "Iftar" : "Sehri", next);
            name = next;
        }
    }

    @Test
    public void cancellingLeavesNothingScheduled() {
        SalaatAlarmReceiver receiver = new SalaatAlarmReceiver();
        receiver.setAlarm(app);
        receiver.cancelAlarm(app);
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
