/*
 * Feeds a grid of theme thumbnails, one cell per theme, and marks the selected theme with a blur
 * overlay and a tick. Cells are inflated once and then recycled through a ViewHolder kept in the
 * view's tag. The size of the thumbnail and its overlay goes through the owning activity's
 * getScaledSize.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class ThemeGridAdapter extends ArrayAdapter<ThemeItem> {

    /**
     * This is the same list handed to the ArrayAdapter superclass; getCount and getView read it
     * directly.
     */
    ArrayList<ThemeItem> themes;
    SelectThemeActivity activity;

    public ThemeGridAdapter(Context context, int resource, ArrayList<ThemeItem> objects, SelectThemeActivity activity) {
        super(context, resource, objects);
        this.themes = objects;
        this.activity = activity;
    }

    /**
     * Sizes are scaled through the activity: width by "w", height and all margins by "h". The view
     * is centred horizontally.
     */
    public RelativeLayout.LayoutParams createLayoutParams(float height, float width, float marginLeft, float marginTop, float marginRight, float marginBottom, View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(activity.getScaledSize("w", width), activity.getScaledSize("h", height));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(activity.getScaledSize("h", marginLeft),
                activity.getScaledSize("h", marginTop),
                activity.getScaledSize("h", marginRight),
                activity.getScaledSize("h", marginBottom));
        return layoutParams;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup vg) {
        ViewHolder mHolder = new ViewHolder();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            v = inflater.inflate(R.layout.grid_item, null);
            // well set up the ViewHolder
            v.setTag(mHolder);
            // store the holder with the view.
            mHolder.gridImage = (ImageView) v.findViewById(R.id.grid_image);
            // The holder was tagged before its fields were filled, which works because the tag
            // holds the same object, so getTag later returns it complete.
            mHolder.blurImage = (ImageView) v.findViewById(R.id.blur_image);
            mHolder.gridTick = (ImageView) v.findViewById(R.id.grid_tick);

            // The arguments are height 23 and width 46, so the width goes through
            // getScaledSize("w", 46), the height through getScaledSize("h", 23), and all four
            // margins are 0 before scaling. The blur overlay gets identical params, giving it the
            // same size and horizontal centring as the thumbnail.
            mHolder.gridImage.setLayoutParams(createLayoutParams(23, 46, 0, 0, 0, 0, null));
            mHolder.blurImage.setLayoutParams(createLayoutParams(23, 46, 0, 0, 0, 0, null));

        } else {
            // we've just avoided calling findViewById() on resource every time
            // just use the viewHolder
            mHolder = (ViewHolder) v.getTag();
        }
        // Image and tick resources are set on every call, for recycled and new cells alike, so a
        // reused cell always shows its current theme.
        ThemeItem themei = themes.get(pos);
        mHolder.gridImage.setImageResource(themei.getImageRes());
        mHolder.gridTick.setImageResource(themei.getTickRes());
        // Both branches set blurImage visibility, so a recycled view never keeps the last cell's.
        if (themei.isSelected()) {
            mHolder.blurImage.setVisibility(View.VISIBLE);
            mHolder.gridTick.setVisibility(View.VISIBLE);
        } else {
            mHolder.blurImage.setVisibility(View.INVISIBLE);
            mHolder.gridTick.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    public static class ViewHolder {

        public ImageView blurImage;

        public ImageView gridImage, gridTick;


    }
}
