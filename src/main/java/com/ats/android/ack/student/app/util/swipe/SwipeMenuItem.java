/*
 * Holds the settings of one swipe-menu button; the app fills it through the public setters, and
 * SwipeMenuListView, in the same package, reads them back through the package-private getters when
 * it builds a row's buttons.
 */
package com.ats.android.ack.student.app.util.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its title, title size (sp) and colour, background and width (px).
 */
public class SwipeMenuItem {

    private Drawable background;
    private int width;
    private String title;
    /**
     * Left at 0, the button keeps the TextView's default text size, since the row applies only
     * sizes above 0.
     */
    private int titleSize;
    private int titleColor;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }

    String getTitle() {
        return title;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }
}
