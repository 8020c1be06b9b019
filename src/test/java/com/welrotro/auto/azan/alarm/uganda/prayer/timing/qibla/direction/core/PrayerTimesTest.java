package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PrayerTimesTest {

    /**
     * month is 1-based here, while Calendar's is 0-based. The time of day stays at the current
     * moment.
     */
    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static PrayerTimes prayerTimes(int method, int format) {
        PrayerTimes prayerTimes = new PrayerTimes();
        prayerTimes.setCalcMethod(method);
        prayerTimes.setTimeFormat(format);
        return prayerTimes;
    }

    // Reference: NOAA's solar equations for Kampala on 2024-01-15 (UTC+3) with the Karachi angles
    // give Fajr 5:42, Sunrise 6:56, Dhuhr 12:59, Asr 16:23, Sunset 19:02, Isha 20:16.
    @Test
    public void knownPlaceAndDateMatchTheReferenceTimetableInEachFormat() {
        PrayerTimes prayerTimes = prayerTimes(PrayerTimes.KARACHI, PrayerTimes.Time24);
        // Arguments after the date are latitude, longitude and the zone offset in hours. Seven
        // entries come back: Sunset and Maghrib both read 19:02.
        assertEquals(Arrays.asList("5:42", "6:56", "12:59", "16:23", "19:02", "19:02", "20:16"),
                prayerTimes.computeForDate(date(2024, 1, 15), 0.3476, 32.5825, 3));

        prayerTimes.setTimeFormat(PrayerTimes.Time12);
        assertEquals(Arrays.asList("5:42 am", "6:56 am", "12:59 pm", "4:23 pm", "7:02 pm", "7:02 pm", "8:16 pm"),
                prayerTimes.computeForDate(date(2024, 1, 15), 0.3476, 32.5825, 3));

        prayerTimes.setTimeFormat(PrayerTimes.Time12NS);
        // Time12NS is the 12-hour form without the am/pm suffix.
        assertEquals("8:16", prayerTimes.computeForDate(date(2024, 1, 15), 0.3476, 32.5825, 3).get(6));

        prayerTimes.setTimeFormat(PrayerTimes.Float);
        // Float gives decimal hours: 20:16 is 20 + 16/60 ≈ 20.267. A tolerance of 0.02 h is about
        // one minute.
        assertEquals(20.27, Double.parseDouble(prayerTimes.computeForDate(date(2024, 1, 15), 0.3476, 32.5825, 3).get(6)), 0.02);
    }

    // In London at midsummer the sun never sinks 18° below the horizon: Fajr and Isha come from
    // the high-latitude rule, or are invalid without one. Sunrise 4:43 and sunset 21:22 (BST).
    @Test
    public void highLatitudeMethodPlacesFajrAndIshaWhenTheSunNeverSinksFarEnough() {
        PrayerTimes prayerTimes = prayerTimes(PrayerTimes.MWL, PrayerTimes.Time24);
        prayerTimes.setHighLatitudeMethod(PrayerTimes.NONE);
        List<String> none = prayerTimes.computeForDate(date(2024, 6, 21), 51.5074, -0.1278, 1);
        // "-----" marks a time that cannot be computed.
        assertEquals(Arrays.asList("-----", "4:43", "13:02", "17:25", "21:22", "21:22", "-----"), none);

        prayerTimes.setHighLatitudeMethod(PrayerTimes.ANGLE_BASED);
        List<String> angleBased = prayerTimes.computeForDate(date(2024, 6, 21), 51.5074, -0.1278, 1);
        // A 7h21 night: Fajr 18/60 of it before sunrise, Isha 17/60 of it after sunset.
        assertEquals("2:31", angleBased.get(0));
        // 441 min × 18/60 ≈ 132 min before 4:43 gives 2:31, and × 17/60 ≈ 125 min after 21:22
        // gives 23:27.
        assertEquals("23:27", angleBased.get(6));
    }

    // Umm al-Qura puts Isha 90 minutes after Maghrib rather than at an angle. Makkah, 2024-03-15:
    // Fajr 5:13 at 18.5°, sunset 18:30.
    @Test
    public void minutesBasedIshaFollowsMaghrib() {
        List<String> times = prayerTimes(PrayerTimes.MAKKAH, PrayerTimes.Time24)
                .computeForDate(date(2024, 3, 15), 21.4225, 39.8262, 3);
        assertEquals("5:13", times.get(0));
        assertEquals("18:30", times.get(5));
        // 18:30 + 90 min = 20:00.
        assertEquals("20:00", times.get(6));
    }
}
