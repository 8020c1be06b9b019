/*
 * Shows the day's prayer times for one alarm slot at a stored location, and opens the alarm
 * settings or duas screens. onCreate reads the slot index and location from the arguments that
 * newInstance packs. onCreateView inflates a layout, and setupViews fills in the times, binds the
 * two buttons and starts a Handler-driven cycle of the card title. Leaving the alarm screen with
 * RESULT_OK cancels and re-arms the prayer and Ramadan receivers. The first view in the process
 * with any alarm set does the same, guarded by a static flag that all instances share.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.MasnoonDuas;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.R;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.SetAlarmActivity;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.AlarmSettings;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.PrayerTimes;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.scheduler.RamadanAlarmReceiver;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.scheduler.SalaatAlarmReceiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class PrayerTimesFragment extends Fragment {
    /**
     * Slot index taken from the arguments. It keys the stored coordinates, the enabled check and
     * the extra sent to SetAlarmActivity.
     */
    int alarmIndex = 0;
    private int updateDelayMs = 4000;
    private final Handler handler = new Handler();
    Location location;
    TextView alarmText,duaText;
    View ramadanContainer;
    TextView cardTitle;
    /**
     * Static, so it outlives instances: once setupViews has rescheduled once, later views in the
     * same process skip that step.
     */
    private static boolean timesLoaded;
    /**
     * Keeps the result in [0, b) for positive b even when a is negative, e.g. (-1 % 7 + 7) % 7 =
     * 6, where plain % would give -1.
     */
    static double positiveMod(double a, double b) {
        return (a % b + b) % b;
    }
    private String hijriDate() {
        String[] monthNames = new String[]{
                "Muharram", "Safar", "Rabi'ul Awwal", "Rabi'ul Akhir",
                "Jumadal Ula", "Jumadal Akhira", "Rajab", "Sha'ban",
                "Ramadan", "Shawwal", "Dhul Qa'ada", "Dhul Hijja"

        };

        // Index 6 is the zero-based Hijri month and index 7 the Hijri year, both computed for
        // tomorrow's calendar date because of the true argument.
        double[] date = hijriFromGregorian(true);
        return monthNames[(int) date[6]] + " " + (int) date[7] + " AH";
    }

    // Returns Gregorian day, month index, year, Julian day, weekday index,
    // then Hijri day, month index and year.
    static double[] hijriFromGregorian(boolean addOneDay) {
        Calendar now = Calendar.getInstance();
        // The shifted instant keeps the default time zone, so only the calendar fields read below
        // move forward by one day.
        if (addOneDay) now.setTimeInMillis(now.getTimeInMillis() + DateUtils.DAY_IN_MILLIS);

        double day;
        double month;
        double year;
        double monthRaw;
        double correction;
        double a;
        double julianDay;
        double B;
        double Y;
        double M;
        double D;
        double wd;
        double iyear;
        double iday;
        double numOfMonth;
        double rawIndex;
        double numOfYear;

        day = now.get(Calendar.DATE);
        monthRaw = now.get(Calendar.MONTH);
        month = monthRaw + 1;
        year = now.get(Calendar.YEAR);
        // January and February count as months 13 and 14 of the previous year, putting any leap
        // day at the end of the counted year, e.g. Feb 2024 becomes month 14 of 2023.
        if (month < 3) {
            month = month + 12;
            year = year - 1;
        }

        // Gregorian century correction, e.g. year 2023 gives 2 - 20 + 5 = -13.
        correction = 2 - Math.floor(year / 100) + Math.floor(year / 100 / 4);
        // Dates up to 4 October 1582 get no correction. Later dates in 1582 get -10, and from 1583
        // on the century rule above applies.
        if (year < 1583) correction = 0;
        if (year == 1582) {
            if (month > 10) correction = -10;
            if (month == 10) {
                correction = 0;
                if (day > 4) correction = -10;
            }
        }
        // 30.6001 * (month + 1) accumulates whole month lengths counted from March, which is why
        // January and February were moved to the end of the year above.
        julianDay = Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + correction - 1524;
        a = 0;
        // From this day number on, B adds the century correction back before the day number is
        // turned back into a calendar date.
        if (julianDay > 2299160) {
            a = Math.floor((julianDay - 1867216.25) / 36524.25);
            B = julianDay + 1 + a - Math.floor(a / 4);
        } else B = julianDay;

        // These steps undo the formula above, re-deriving day, month and year from B. numOfMonth
        // 14 or 15 wraps to January or February of the next year.
        Y = B + 1524;
        M = Math.floor((Y - 122.1) / 365.25);
        D = Y - Math.floor(365.25 * M);
        numOfMonth = Math.floor(D / 30.6001);
        day = D - Math.floor(30.6001 * numOfMonth);
        month = numOfMonth - 1;
        if (numOfMonth > 13) {
            M = M + 1;
            month = numOfMonth - 13;
        }

        year = M - 4716;
        // Yields 1 to 7. The return value subtracts 1 to give a 0 to 6 weekday index.
        wd = positiveMod(julianDay + 1, 7) + 1;

        // Mean Hijri year length from a 30-year cycle of 10631 days: 10631 / 30 ≈ 354.367 days.
        iyear = 10631. / 30.;
        // Days counted from day number 1948084. rawIndex is the count of whole 30-year cycles, and
        // a keeps the days left within the current cycle.
        a = julianDay - 1948084;
        rawIndex = Math.floor(a / 10631.);
        a = a - 10631 * rawIndex;
        // Whole years into the cycle, with the 0.1335 day offset. After the next line, a holds the
        // days into the current year.
        numOfYear = Math.floor((a - 0.1335) / iyear);
        a = a - Math.floor(numOfYear * iyear + 0.1335);
        // Months average about 29.5 days. A value of 13 is clamped so the last days of a long year
        // stay in month 12.
        numOfMonth = Math.floor((a + 28.5001) / 29.5);
        if (numOfMonth == 13) numOfMonth = 12;
        iday = a - Math.floor(29.5001 * numOfMonth - 29);

        iyear = numOfYear + 30 * rawIndex;
        // Julian day and each index are reduced by one. The Gregorian month becomes zero-based
        // like Calendar.MONTH, and the Hijri month becomes an index into monthNames.
        return new double[]{day, month - 1, year, julianDay - 1, wd - 1, iday, numOfMonth - 1, iyear};
    }

    /**
     * showZone, showDate, showHijri and showWeekday each post the next one after updateDelayMs (4
     * s). The card title keeps cycling zone, date, Hijri date and weekday until onDestroyView
     * drops the pending post; a new view starts the cycle again.
     */
    private void showZone() {
        handler.postDelayed(new Runnable() {
            public void run() {
                cardTitle.setText("Zone: " + TimeZone.getDefault().getID());
                showDate();
            }
        }, updateDelayMs);
    }

    private void showDate() {
        handler.postDelayed(new Runnable() {
            public void run() {
                Date date = new Date();
                String strDateFormat = "dd-MMM-yyyy";
                // Uses the default locale and time zone, giving e.g. 05-Mar-2024.
                DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
                String formattedDate = dateFormat.format(date);
                cardTitle.setText(formattedDate);
                showHijri();
            }
        }, updateDelayMs);
    }

    private void showHijri() {
        handler.postDelayed(new Runnable() {
            public void run() {
                cardTitle.setText(hijriDate());
                showWeekday();
            }
        }, updateDelayMs);
    }

    private void showWeekday() {
        handler.postDelayed(new Runnable() {
            public void run() {
                Date date = new Date();
                String strDateFormat = "EEEE";
                // EEEE yields the full weekday name in the default locale, e.g. Monday.
                DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
                String dayOfTheWeek = dateFormat.format(date);
                cardTitle.setText(dayOfTheWeek);
                showZone();
            }
        }, updateDelayMs);
    }


    /**
     * Keys must match those read in onCreate. A null location is allowed, and setupViews then
     * binds nothing.
     */
    public static PrayerTimesFragment newInstance(int index, Location location) {
        PrayerTimesFragment prayerTimesFragment = new PrayerTimesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("alarm_index", index);
        bundle.putParcelable("last_location", location);
        prayerTimesFragment.setArguments(bundle);

        return prayerTimesFragment;
    }


    /**
     * The anonymous listener keeps its own alarmIndex. setAlarmIndex returns the listener itself
     * so it can be set in the same expression that builds it.
     */
    private void bindAlarmClick(TextView textView, int alarmIndex) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            int alarmIndex = 0;

            public View.OnClickListener setAlarmIndex(int alarmIndex) {
                this.alarmIndex = alarmIndex;
                return this;
            }

            @Override
            public void onClick(View view) {
                AlarmSettings appPreferences = AlarmSettings.getInstance(PrayerTimesFragment.this.getActivity());
                // Stores the current coordinates for this slot before opening the alarm screen.
                // location is non-null here because setupViews returns early when it is null,
                // before binding this listener.
                appPreferences.setLatitude(PrayerTimesFragment.this.alarmIndex, PrayerTimesFragment.this.location.getLatitude());
                appPreferences.setLongitude(PrayerTimesFragment.this.alarmIndex, PrayerTimesFragment.this.location.getLongitude());

                int alarmIndex = this.alarmIndex;
                Intent intent = new Intent(PrayerTimesFragment.this.getActivity(), SetAlarmActivity.class);
                intent.putExtra("alarm_index", alarmIndex);
                // 105 is the request code handled in onActivityResult
                startActivityForResult(intent, 105);
            }
        }.setAlarmIndex(alarmIndex);
        textView.setOnClickListener(onClickListener);
    }

    private void updateAlarmButton(TextView textView, int alarmIndex) {
        // Quantity 0 means enabled and 1 means disabled. The plural form chosen for each count
        // comes from the locale's plural rules and the R.plurals.button_alarm entries.
        int i = 0;
        if (!AlarmSettings.getInstance(getActivity()).isAlarmEnabled(alarmIndex)) {
            i = 1;
        }
        textView.setText(getResources().getQuantityString(R.plurals.button_alarm, i));
        boolean isRamadan = AlarmSettings.getInstance(getActivity()).getBoolean("is_ramadan");
        ramadanContainer.setVisibility(isRamadan ? View.VISIBLE : View.GONE);
    }

    private void bindDuaClick(TextView textView) {
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PrayerTimesFragment.this.startActivity(new Intent(PrayerTimesFragment.this.getActivity(), MasnoonDuas.class));
            }
        };
        textView.setOnClickListener(onClickListener);
    }

    /**
     * Each receiver is always cancelled first and re-armed only when its setting is on, so
     * switching a setting off clears its pending alarm.
     */
    private void rescheduleAlarms() {
        updateAlarmButton(alarmText, alarmIndex);
        AlarmSettings appPreferences = AlarmSettings.getInstance(getActivity());
        SalaatAlarmReceiver salaatAlarmReceiver = new SalaatAlarmReceiver();
        boolean z = appPreferences.isAlarmEnabled(alarmIndex);
        salaatAlarmReceiver.cancelAlarm(getActivity());
        if (z) {
            salaatAlarmReceiver.setAlarm(getActivity());
        }
        RamadanAlarmReceiver ramadanAlarmReceiver = new RamadanAlarmReceiver();
        z = appPreferences.getBoolean("is_ramadan");
        ramadanAlarmReceiver.cancelAlarm(getActivity());
        if (z) {
            ramadanAlarmReceiver.setAlarm(getActivity());
        }
    }

    protected void setupViews(View view) {
        // Without a location nothing is bound and the title cycle is not started.
        if (location == null) {
            return;
        }

        LinkedHashMap<String, String> times = PrayerTimes.getPrayerTimes(getActivity(), alarmIndex, location.getLatitude(), location.getLongitude());
        cardTitle = (TextView) view.findViewById(R.id.card_title);
        String defaultTimeZone = TimeZone.getDefault().getID();
        // The zone shows at once. showDate replaces it after updateDelayMs and continues the
        // cycle.
        cardTitle.setText("Zone: " + defaultTimeZone);
        showDate();
        TextView fajrTv = (TextView) view.findViewById(R.id.fajr),
                dhuhrTv = (TextView) view.findViewById(R.id.dhuhr),
                asrTv = (TextView) view.findViewById(R.id.asr),
                maghribTv = (TextView) view.findViewById(R.id.maghrib),
                ishaTv = (TextView) view.findViewById(R.id.isha),
                sunriseTv = (TextView) view.findViewById(R.id.sunrise),
                sunsetTv = (TextView) view.findViewById(R.id.sunset);
        alarmText = (TextView) view.findViewById(R.id.alarm);
        duaText = (TextView) view.findViewById(R.id.dua);
        ramadanContainer = view.findViewById(R.id.ramadan_container);
        // Each TextView's tag is the key of its time in the map, so the layout tags must match the
        // keys that getPrayerTimes returns.
        fajrTv.setText(times.get(String.valueOf(fajrTv.getTag())));
        dhuhrTv.setText(times.get(String.valueOf(dhuhrTv.getTag())));

        asrTv.setText(times.get(String.valueOf(asrTv.getTag())));
        maghribTv.setText(times.get(String.valueOf(maghribTv.getTag())));
        ishaTv.setText(times.get(String.valueOf(ishaTv.getTag())));
        sunriseTv.setText(times.get(String.valueOf(sunriseTv.getTag())));
        sunsetTv.setText(times.get(String.valueOf(sunsetTv.getTag())));

        updateAlarmButton(alarmText, alarmIndex);
        bindAlarmClick(alarmText, alarmIndex);
        bindDuaClick(duaText);
        // Runs at most once per process and only when some alarm is set. It stores the coordinates
        // for this slot and reschedules both receivers.
        if (!timesLoaded && AlarmSettings.current().hasAnyAlarm()) {
            AlarmSettings.current().setLatitude(alarmIndex, location.getLatitude());
            AlarmSettings.current().setLongitude(alarmIndex, location.getLongitude());
            rescheduleAlarms();
            timesLoaded = true;
        }


    }


    /**
     * Only request 105 is handled: RESULT_OK reschedules, and other results are passed to super.
     * Other request codes are ignored.
     */
    public void onActivityResult(int req, int result, Intent data) {
        if (req == 105) {
            if (result == Activity.RESULT_OK) {
                rescheduleAlarms();
            } else {
                super.onActivityResult(req, result, data);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending post, ending the title cycle so no runnable writes to
        // cardTitle after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    int[] layouts = {R.layout.fragment_salaat_times1};

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle arguments = getArguments();
        if (arguments != null) {
            alarmIndex = arguments.getInt("alarm_index");
            location = arguments.getParcelable("last_location");
        }
    }


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SharedPreferences shp1 = getActivity().getSharedPreferences("autoAzan", Context.MODE_PRIVATE);
        int selectedFragment = shp1.getInt("selectedFragment", 0);
        // The stored index, 0 by default, selects the layout from the layouts array.
        View inflate = layoutInflater.inflate(layouts[selectedFragment], viewGroup, false);
        setupViews(inflate);
        return inflate;
    }

}
