/*
 * Settings screen for one profile. onCreate copies that profile's values from AlarmSettings into
 * the switches and spinners. The ringtone is held as URI text in a field that only the dialog's OK
 * button changes. save writes everything back in one pass and closes. Spinner positions are stored
 * as the setting values themselves, so each spinner's entries must be in the order of the numbers
 * it stands for. The Ramadan switch uses a key shared by all profiles.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.AlarmSettings;
import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core.RingtoneHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * Alarm and calculation settings for the profile given as "alarm_index". Save stores them and
 * returns RESULT_OK; Back leaves them as they were and returns RESULT_CANCELED.
 */
public class SetAlarmActivity extends AppCompatActivity {
    /**
     * Profile index from "alarm_index", 0 when the extra is absent.
     */
    private int alarmIndex;
    private AlarmSettings settings;
    private CheckBox alarmSwitch, ramadanSwitch;
    private Spinner calcMethod, asrMethod, highLatitude, timeFormat;
    private TextView ringtoneText;
    /**
     * URI text of the sound shown, null while none is chosen; it is stored only by save.
     */
    private String ringtone;
    /**
     * Row checked in the open dialog, or -1 when the current URI matches no title; it is committed
     * only by the positive button.
     */
    private int ringtoneChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_alarm);
        alarmIndex = getIntent().getIntExtra("alarm_index", 0);
        settings = AlarmSettings.getInstance(this);
        alarmSwitch = findViewById(R.id.alarm_switch);
        ramadanSwitch = findViewById(R.id.ramadan_switch);
        calcMethod = findViewById(R.id.calc_method);
        asrMethod = findViewById(R.id.asr_method);
        highLatitude = findViewById(R.id.high_latitude);
        timeFormat = findViewById(R.id.time_format);
        ringtoneText = findViewById(R.id.ringtone);

        alarmSwitch.setChecked(settings.isAlarmEnabled(alarmIndex));
        // Not per profile: switching it here changes Ramadan alarms for every profile.
        ramadanSwitch.setChecked(settings.getBoolean("is_ramadan"));
        // The stored int is used directly as a spinner position.
        calcMethod.setSelection(settings.getCalcMethod(alarmIndex));
        asrMethod.setSelection(settings.getAsrJuristic(alarmIndex));
        highLatitude.setSelection(settings.getHighLatitudeMethod(alarmIndex));
        timeFormat.setSelection(settings.getTimeFormat(alarmIndex));
        ringtone = settings.getRingtone(alarmIndex);

        final Map<String, Uri> ringtones = RingtoneHelper.getRingtoneMap(this);
        // Dialog rows follow the map's key order, so an index into this list and a row number in
        // the dialog mean the same entry.
        final ArrayList<String> titles = new ArrayList<>(ringtones.keySet());
        showRingtone(ringtones);
        ringtoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputed on each opening so the dialog starts on the current sound; a null or
                // unknown URI gives -1, meaning no row is checked.
                ringtoneChoice = titles.indexOf(titleOf(ringtones, ringtone));
                RingtoneHelper.showRingtoneDialog(SetAlarmActivity.this, titles, ringtoneChoice,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A row tap only records the choice; Cancel leaves the held
                                // ringtone untouched.
                                ringtoneChoice = which;
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With no row picked, OK keeps the previous ringtone.
                                if (ringtoneChoice >= 0) {
                                    // Kept as text, the same form that titleOf compares and
                                    // AlarmSettings stores.
                                    ringtone = ringtones.get(titles.get(ringtoneChoice)).toString();
                                    showRingtone(ringtones);
                                }
                            }
                        }, null);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        settings.setAlarmEnabled(alarmIndex, alarmSwitch.isChecked());
        settings.setBoolean("is_ramadan", ramadanSwitch.isChecked());
        settings.setCalcMethod(alarmIndex, calcMethod.getSelectedItemPosition());
        settings.setAsrJuristic(alarmIndex, asrMethod.getSelectedItemPosition());
        settings.setHighLatitudeMethod(alarmIndex, highLatitude.getSelectedItemPosition());
        settings.setTimeFormat(alarmIndex, timeFormat.getSelectedItemPosition());
        // A null ringtone goes through putString as null, which removes the key, so getRingtone
        // returns null again.
        settings.setRingtone(alarmIndex, ringtone);
        setResult(RESULT_OK);
        finish();
    }

    private void showRingtone(Map<String, Uri> ringtones) {
        String title = titleOf(ringtones, ringtone);
        // No matching title means no sound was chosen, or the stored one is not on this device;
        // the default label is shown instead.
        ringtoneText.setText(title != null ? title : getString(R.string.default_sound));
    }

    /**
     * Linear search comparing URI text; the first matching title wins, and a null uri matches
     * nothing.
     */
    private static String titleOf(Map<String, Uri> ringtones, String uri) {
        for (Map.Entry<String, Uri> entry : ringtones.entrySet()) {
            if (entry.getValue().toString().equals(uri)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
