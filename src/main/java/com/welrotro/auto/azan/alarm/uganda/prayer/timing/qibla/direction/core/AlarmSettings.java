/*
 * Typed access to one "alarm_settings" preference file. Each getter and setter builds its key from
 * a prefix plus the profile index, and every write uses apply. Doubles are stored as raw long bits
 * because SharedPreferences has no double type. alarmProfile scans every stored entry to find
 * enabled alarms. getInstance builds the wrapper, and current() returns the last one built.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Per-profile alarm and calculation settings kept in SharedPreferences. Keys carry the profile
 * index ("alarm_enabled_0"); flags shared by all profiles, such as "is_ramadan", have none. The
 * defaults are those the PrayerTimes constructor sets.
 */
public class AlarmSettings {
    private static final String ALARM_ENABLED = "alarm_enabled_";
    /**
     * Last wrapper built by getInstance; null until the first call.
     */
    private static AlarmSettings instance;
    private final SharedPreferences prefs;

    private AlarmSettings(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("alarm_settings", Context.MODE_PRIVATE);
    }

    public static AlarmSettings getInstance(Context context) {
        // Each call builds a new wrapper over the same file and replaces the one current()
        // returns, so all wrappers read the same data.
        instance = new AlarmSettings(context);
        return instance;
    }

    /**
     * The instance that getInstance made last.
     */
    public static AlarmSettings current() {
        return instance;
    }

    public boolean getBoolean(String key) {
        // Missing keys read as false, so every alarm starts off.
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isAlarmEnabled(int profile) {
        return getBoolean(ALARM_ENABLED + profile);
    }

    public void setAlarmEnabled(int profile, boolean enabled) {
        setBoolean(ALARM_ENABLED + profile, enabled);
    }

    public boolean hasAnyAlarm() {
        return alarmProfile() >= 0;
    }

    /**
     * The first profile whose alarm is on, or -1 when none is.
     */
    public int alarmProfile() {
        int profile = -1;
        // getAll has no defined order, so the smallest index is kept: if alarm_enabled_2 and
        // alarm_enabled_0 are both true, the result is 0.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(ALARM_ENABLED) && Boolean.TRUE.equals(entry.getValue())) {
                // The suffix after the prefix must parse as an int; setAlarmEnabled only ever
                // writes such keys.
                int index = Integer.parseInt(entry.getKey().substring(ALARM_ENABLED.length()));
                profile = profile < 0 ? index : Math.min(profile, index);
            }
        }
        return profile;
    }

    public double getLatitude(int profile) {
        // Raw bits round-trip a double exactly; a missing key gives bits 0, which read back as
        // 0.0.
        return Double.longBitsToDouble(prefs.getLong("latitude_" + profile, 0));
    }

    public void setLatitude(int profile, double latitude) {
        prefs.edit().putLong("latitude_" + profile, Double.doubleToRawLongBits(latitude)).apply();
    }

    public double getLongitude(int profile) {
        return Double.longBitsToDouble(prefs.getLong("longitude_" + profile, 0));
    }

    public void setLongitude(int profile, double longitude) {
        prefs.edit().putLong("longitude_" + profile, Double.doubleToRawLongBits(longitude)).apply();
    }

    public int getCalcMethod(int profile) {
        // Unset profiles fall back to PrayerTimes' own constants, matching what that class starts
        // with.
        return prefs.getInt("calc_method_" + profile, PrayerTimes.JAFARI);
    }

    public void setCalcMethod(int profile, int method) {
        prefs.edit().putInt("calc_method_" + profile, method).apply();
    }

    public int getAsrJuristic(int profile) {
        return prefs.getInt("asr_juristic_" + profile, PrayerTimes.SHAFII);
    }

    public void setAsrJuristic(int profile, int method) {
        prefs.edit().putInt("asr_juristic_" + profile, method).apply();
    }

    public int getHighLatitudeMethod(int profile) {
        return prefs.getInt("high_latitude_" + profile, PrayerTimes.MID_NIGHT);
    }

    public void setHighLatitudeMethod(int profile, int method) {
        prefs.edit().putInt("high_latitude_" + profile, method).apply();
    }

    public int getTimeFormat(int profile) {
        return prefs.getInt("time_format_" + profile, PrayerTimes.Time24);
    }

    public void setTimeFormat(int profile, int format) {
        prefs.edit().putInt("time_format_" + profile, format).apply();
    }

    /**
     * The alarm sound's URI as text, or null when none was chosen.
     */
    public String getRingtone(int profile) {
        // A null default lets callers tell "never chosen" from any stored URI.
        return prefs.getString("ringtone_" + profile, null);
    }

    public void setRingtone(int profile, String uri) {
        prefs.edit().putString("ringtone_" + profile, uri).apply();
    }
}
