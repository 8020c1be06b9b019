/*
 * Supplies ViewPager pages built from a list of slides; each page is inflated with one image whose
 * resource id comes from the slide at that position.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class SlidePagerAdapter extends PagerAdapter {

    private ArrayList<SlideItem> slides;
    private LayoutInflater inflater;

    public SlidePagerAdapter(Context context, ArrayList<SlideItem> slides) {
        this.slides = slides;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.slidingimages_layout, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setImageResource(slides.get(position).getImageRes());
        container.addView(view, 0);
        // The inflated view is both added to the container and returned as the page key, which is
        // why isViewFromObject compares the view with the key and destroyItem casts the key back
        // to a View to remove it.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * No paging state is saved, so restoreState has nothing to read.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
