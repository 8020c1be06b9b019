/*
 * Theme grid. It builds one cell per drawable in theme_thumbnails and ticks the cell whose
 * position equals the stored "selectedFragment" value (0 when unset). A tap stores the tapped
 * position under that key in the "autoAzan" preferences, returns RESULT_OK and closes the screen.
 * SalaatTimesActivity takes that result as its cue to rebuild the cards. getScaledSize turns a
 * percentage of the screen into pixels.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Grid of the prayer card's layouts; a tap stores the choice that PrayerTimesFragment inflates and
 * returns RESULT_OK.
 */
public class SelectThemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        final SharedPreferences prefs = getSharedPreferences("autoAzan", Context.MODE_PRIVATE);
        // The stored value is a grid position, so reordering theme_thumbnails changes which theme
        // an already stored number means.
        int selected = prefs.getInt("selectedFragment", 0);
        ArrayList<ThemeItem> themes = new ArrayList<>();
        TypedArray thumbnails = getResources().obtainTypedArray(R.array.theme_thumbnails);
        for (int i = 0; i < thumbnails.length(); i++) {
            ThemeItem theme = new ThemeItem();
            theme.setImageRes(thumbnails.getResourceId(i, 0));
            // Every cell gets the same tick drawable; only the selected flag decides which cell is
            // ticked.
            theme.setTickRes(R.drawable.theme_tick);
            theme.setSelected(i == selected);
            themes.add(theme);
        }
        thumbnails.recycle();
        GridView grid = findViewById(R.id.theme_grid);
        grid.setAdapter(new ThemeGridAdapter(this, R.layout.grid_item, themes, this));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // apply writes in the background but updates the in-memory value at once, so the
                // next reader already sees the new position.
                prefs.edit().putInt("selectedFragment", position).apply();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The given percentage of the screen's width ("w") or height (any other key), in pixels.
     */
    public int getScaledSize(String dimension, float percent) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int full = "w".equals(dimension) ? metrics.widthPixels : metrics.heightPixels;
        // Rounds rather than truncates: a width of 1080 at 33.3 percent gives 359.64, stored as
        // 360.
        return Math.round(full * percent / 100f);
    }
}
