package com.dzbook.utils;

import android.content.Context;

public class ScreenUtils {

    /** The screen's width in pixels, as a decimal string. */
    public static String getScreenWidth(Context context) {
        // Width in the current orientation, so the value changes when the screen rotates.
        return String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
    }
}
