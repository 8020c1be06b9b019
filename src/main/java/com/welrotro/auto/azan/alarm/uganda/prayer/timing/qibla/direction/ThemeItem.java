package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

/**
 * One cell of the theme grid: the thumbnail, the tick shown on it, and whether it is the chosen one.
 */
public class ThemeItem {

    private int imageRes;
    private int tickRes;
    /**
     * Only the cell matching the stored choice is created selected, so at most one carries the
     * tick.
     */
    private boolean selected;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getTickRes() {
        return tickRes;
    }

    public void setTickRes(int tickRes) {
        this.tickRes = tickRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
