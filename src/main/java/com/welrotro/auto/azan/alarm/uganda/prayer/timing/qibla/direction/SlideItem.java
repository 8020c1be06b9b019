/*
 * Holds one drawable resource id for a slide page.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

public class SlideItem {

    private int imageRes;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
