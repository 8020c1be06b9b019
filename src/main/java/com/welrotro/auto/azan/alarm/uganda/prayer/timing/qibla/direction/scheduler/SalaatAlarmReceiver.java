/*
 * Five-prayer variant of the alarm. Each prayer is shown under its own key as its name, and
 * re-arming continues while any profile's alarm is on.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.scheduler;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.AlarmSettings;

import java.util.LinkedHashMap;

/**
 * The alarm for the five daily prayers.
 */
public class SalaatAlarmReceiver extends PrayerAlarmReceiver {
    private static final LinkedHashMap<String, String> NAMES = new LinkedHashMap<>();

    static {
        // Insertion order follows the day, which the base class relies on when it looks for the
        // next prayer.
        for (String prayer : new String[]{"Fajr", "Dhuhr", "Asr", "Maghrib", "Isha"}) {
            NAMES.put(prayer, prayer);
        }
    }

    @Override
    protected LinkedHashMap<String, String> alarmNames() {
        return NAMES;
    }

    @Override
    protected boolean isOn(AlarmSettings settings) {
        // True when at least one "alarm_enabled_" key is set, whichever profile it belongs to.
        return settings.hasAnyAlarm();
    }
}
