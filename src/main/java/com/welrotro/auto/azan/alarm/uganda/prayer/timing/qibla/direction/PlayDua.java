/*
 * Shows the dua pages as a swipeable pager, one slide per drawable listed in the dua_pages array,
 * in array order. It then opens at the page chosen by the caller's "stuff1" extra.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The duas' pages as slides, opened at the dua whose number MasnoonDuas sends as "stuff1".
 */
public class PlayDua extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_dua);
        ArrayList<SlideItem> slides = new ArrayList<>();
        TypedArray pages = getResources().obtainTypedArray(R.array.dua_pages);
        for (int i = 0; i < pages.length(); i++) {
            SlideItem slide = new SlideItem();
            // Entries that are not resource references come back as 0, so that slide has no image.
            slide.setImageRes(pages.getResourceId(i, 0));
            slides.add(slide);
        }
        // The TypedArray must be recycled only after every id has been read, since it cannot be
        // read after recycling.
        pages.recycle();
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new SlidePagerAdapter(this, slides));
        // The extra is text counting from 1, and the pager counts from 0, so "3" opens the third
        // slide at index 2; the extra must be present and parse as an int.
        pager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("stuff1")) - 1);
    }
}
