/*
 * Ramadan variant of the prayer alarm. It wakes at the Fajr and Maghrib times under the names
 * Sehri and Iftar, and stays armed only while the shared "is_ramadan" flag is set.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.scheduler;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.AlarmSettings;

import java.util.LinkedHashMap;

/**
 * The Ramadan alarms: Sehri ends at Fajr and Iftar is at Maghrib.
 */
public class RamadanAlarmReceiver extends PrayerAlarmReceiver {
    private static final LinkedHashMap<String, String> NAMES = new LinkedHashMap<>();

    static {
        // Insertion order keeps Fajr before Maghrib, the day order that the base class walks.
        NAMES.put("Fajr", "Sehri");
        NAMES.put("Maghrib", "Iftar");
    }

    @Override
    protected LinkedHashMap<String, String> alarmNames() {
        return NAMES;
    }

    @Override
    protected boolean isOn(AlarmSettings settings) {
        // One flag for all profiles, written by SetAlarmActivity.
        return settings.getBoolean("is_ramadan");
    }
}
