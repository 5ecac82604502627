// Stands in for com.github.gzuliyujiang.calendarpicker.core.ColorScheme (AndroidPicker). Caller: VipActivity.
package com.github.gzuliyujiang.calendarpicker.core;

import android.graphics.Color;

public class ColorScheme {
    private int daySelectBackgroundColor = Color.parseColor("#FF0099CC");
    private int dayStressTextColor = Color.WHITE;

    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    public ColorScheme dayStressTextColor(int color) {
        dayStressTextColor = color;
        return this;
    }

    public int getDaySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }

    public int getDayStressTextColor() {
        return dayStressTextColor;
    }
}
