/*
 * Checks RingtoneHelper's chooser dialog and its percent-to-volume mapping. The dialog is read
 * back through ShadowDialog as a single-choice list, and the volume uses a stream maximum set on
 * the AudioManager shadow.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RingtoneHelperTest {

    @Test
    public void dialogShowsTheItemsWithTheDefaultChosen() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The 1 after the list is the preselected index, so "Bell" is the checked item.
        RingtoneHelper.showRingtoneDialog(activity, Arrays.asList("Adhan", "Bell", "Chime"), 1, null, null, null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Chime", list.getAdapter().getItem(2));
        assertEquals(1, list.getCheckedItemPosition());
        // Not cancelable: Back leaves it open.
        dialog.onBackPressed();
        assertEquals(true, dialog.isShowing());
    }

    @Test
    public void volumeForAPercentRoundsUp() {
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audioManager).setStreamMaxVolume(7);
        // With a maximum of 7, 50% is 3.5 steps and rounds up to 4, and 1% is 0.07 steps and still
        // gives 1; only 0% gives 0.
        assertEquals(4, RingtoneHelper.getVolumeForPercent(audioManager, AudioManager.STREAM_ALARM, 50));
        assertEquals(1, RingtoneHelper.getVolumeForPercent(audioManager, AudioManager.STREAM_ALARM, 1));
        assertEquals(0, RingtoneHelper.getVolumeForPercent(audioManager, AudioManager.STREAM_ALARM, 0));
    }
}
