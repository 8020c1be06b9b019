/*
 * Tests the theme picker. Its grid has one cell per theme_thumbnails entry, ticks the stored theme
 * and sizes images through getScaledSize. A tap stores the index under selectedFragment in the
 * "autoAzan" preferences and finishes with RESULT_OK. On getting that result, the main screen is
 * expected to replace its prayer card fragment with a new instance.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import static com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.SalaatTimesActivityTest.openWithLocation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectThemeActivityTest {

    @Test
    public void theGridTicksTheStoredTheme() {
        SelectThemeActivity picker = Robolectric.setupActivity(SelectThemeActivity.class);
        GridView grid = picker.findViewById(R.id.theme_grid);
        // The length of the thumbnail array sets the number of cells.
        assertEquals(picker.getResources().obtainTypedArray(R.array.theme_thumbnails).length(), grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        // With nothing stored, cell 0 is expected to carry the tick.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.grid_tick).getVisibility());
        // The image width must equal getScaledSize("w", 46), so any change to that scaling shows
        // up here.
        assertEquals(picker.getScaledSize("w", 46), cell.findViewById(R.id.grid_image).getLayoutParams().width);
    }

    @Test
    public void aTapStoresTheThemeAndThePrayerCardIsShownAgain() {
        SalaatTimesActivity main = openWithLocation();
        // The current card is kept so the test can check later that a new instance replaced it.
        Fragment card = main.getFragmentManager().findFragmentById(R.id.prayer_container);
        main.findViewById(R.id.select_theme).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();

        SelectThemeActivity picker = Robolectric.setupActivity(SelectThemeActivity.class);
        GridView grid = picker.findViewById(R.id.theme_grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The default of -1 tells a missing key apart from a stored 0.
        assertEquals(0, picker.getSharedPreferences("autoAzan", Context.MODE_PRIVATE).getInt("selectedFragment", -1));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.prayer_container);
        // assertNotSame checks identity, so the main screen must build a new fragment rather than
        // keep the old one, and the new view must still contain a card_title.
        assertNotSame(card, shown);
        assertTrue(shown.getView().findViewById(R.id.card_title) != null);
    }
}
