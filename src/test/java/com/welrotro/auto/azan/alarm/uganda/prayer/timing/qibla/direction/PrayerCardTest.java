/*
 * Checks the prayer card on the main screen and the alarm settings screen against times computed
 * by PrayerTimes for the kampala() location. Each time view carries its prayer name as a tag,
 * which is used to look up its expected time. The card title cycles only while the card's fragment
 * is attached. Saving settings returns RESULT_OK, which makes the main screen reschedule alarms
 * and refresh the card. Settings are read back through the AlarmSettings singleton for alarm index
 * 0, and a back press is expected to leave them as they were.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import static com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.SalaatTimesActivityTest.openWithLocation;
import static com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.SalaatTimesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.AlarmSettings;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.PrayerTimes;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.RingtoneHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrayerCardTest {

    /**
     * Opens the settings screen for alarm index 0, the same index the card and the AlarmSettings
     * reads use.
     */
    private static SetAlarmActivity setAlarm() {
        return Robolectric.buildActivity(SetAlarmActivity.class, new Intent().putExtra("alarm_index", 0)).setup().get();
    }

    @Test
    public void cardShowsTheTimesByTagAndTheAlarmState() {
        SalaatTimesActivity activity = openWithLocation();
        // Expected times come from the same computation with index 0 and the kampala()
        // coordinates, so no times are hard-coded and the test follows whatever settings are
        // stored.
        Map<String, String> times = PrayerTimes.getPrayerTimes(activity, 0, 0.3476, 32.5825);
        int[] ids = {R.id.fajr, R.id.sunrise, R.id.dhuhr, R.id.asr, R.id.sunset, R.id.maghrib, R.id.isha};
        for (int id : ids) {
            // Each view's tag is the key into the map, so a wrong tag shows up here as a mismatch.
            assertEquals(times.get((String) activity.findViewById(id).getTag()), text(activity, id));
        }
        // With no alarm saved yet, the card reads off and the ramadan section stays hidden.
        assertEquals("Alarm off", text(activity, R.id.alarm));
        assertEquals(View.GONE, activity.findViewById(R.id.ramadan_container).getVisibility());
    }

    @Test
    public void theTitleCyclesUntilTheCardIsGone() {
        SalaatTimesActivity activity = openWithLocation();
        // After four seconds on the looper the title is expected to show today's date, formatted
        // as dd-MMM-yyyy in the default locale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        String date = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        TextView title = activity.findViewById(R.id.card_title);
        assertEquals(date, title.getText().toString());
        // Removing the card's fragment must stop the cycling: eight seconds later the detached
        // title still shows the date.
        activity.getFragmentManager().beginTransaction()
                .remove(activity.getFragmentManager().findFragmentById(R.id.prayer_container)).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(date, title.getText().toString());
    }

    @Test
    public void savingAlarmSettingsReschedulesAndTheCardFollows() {
        SalaatTimesActivity activity = openWithLocation();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        activity.findViewById(R.id.alarm).performClick();
        // The alarm button starts SetAlarmActivity for a result, and the captured request is
        // replayed later as if it had returned.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetAlarmActivity.class.getName(), request.intent.getComponent().getClassName());

        // Robolectric does not launch the started intent, so a separate settings activity is built
        // directly.
        SetAlarmActivity settings = setAlarm();
        ((CheckBox) settings.findViewById(R.id.alarm_switch)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.ramadan_switch)).setChecked(true);
        settings.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Delivering RESULT_OK to the main screen is what triggers the rescheduling and the card
        // refresh.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alarm on", text(activity, R.id.alarm));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ramadan_container).getVisibility());
        // With both the alarm switch and the ramadan switch on, two alarms are scheduled.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // Both settings are turned off directly and the same result is replayed. Every scheduled
        // alarm must then be gone, and the card reads off without a looper idle.
        AlarmSettings.getInstance(activity).setAlarmEnabled(0, false);
        AlarmSettings.getInstance(activity).setBoolean("is_ramadan", false);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("Alarm off", text(activity, R.id.alarm));
    }

    @Test
    public void saveStoresTheSettingsAndBackLeavesThem() {
        SetAlarmActivity settings = setAlarm();
        ((Spinner) settings.findViewById(R.id.calc_method)).setSelection(PrayerTimes.MAKKAH);
        ((Spinner) settings.findViewById(R.id.time_format)).setSelection(PrayerTimes.Time12);
        // A back press after changing two spinners must cancel and store nothing, so the
        // calculation method still reads JAFARI.
        settings.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        AlarmSettings stored = AlarmSettings.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(PrayerTimes.JAFARI, stored.getCalcMethod(0));

        // Ringtones are registered before the settings screen opens so the sound dialog has
        // entries; position 1 is expected to be Bells.
        Start.addRingtones(RuntimeEnvironment.getApplication());
        settings = setAlarm();
        settings.findViewById(R.id.ringtone).performClick();
        AlertDialog sounds = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick with a null view selects position 1 in the list, and the positive
        // button then confirms it.
        sounds.getListView().performItemClick(null, 1, 1);
        sounds.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bells", text(settings, R.id.ringtone));
        ((Spinner) settings.findViewById(R.id.calc_method)).setSelection(PrayerTimes.MAKKAH);
        ((Spinner) settings.findViewById(R.id.asr_method)).setSelection(1);
        ((Spinner) settings.findViewById(R.id.time_format)).setSelection(PrayerTimes.Time12);
        settings.findViewById(R.id.save).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(PrayerTimes.MAKKAH, stored.getCalcMethod(0));
        assertEquals(1, stored.getAsrJuristic(0));
        assertEquals(PrayerTimes.Time12, stored.getTimeFormat(0));
        // Saving does not turn the alarm on by itself, because the alarm switch was never checked
        // on this screen.
        assertFalse(stored.isAlarmEnabled(0));
        // The stored ringtone is the string form of the map value for Bells, not the display name.
        assertEquals(RingtoneHelper.getRingtoneMap(settings).get("Bells").toString(), stored.getRingtone(0));
        // With Time12 stored, the computed Fajr time ends in a lowercase " am" suffix.
        assertTrue(PrayerTimes.getPrayerTimes(settings, 0, 0.3476, 32.5825).get("Fajr").endsWith(" am"));
    }
}
