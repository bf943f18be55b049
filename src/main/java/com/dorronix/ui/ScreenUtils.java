/*
 * Reads the current screen size in pixels from the activity's display metrics and returns it as a
 * two-element array, width first.
 */
package com.dorronix.ui;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** Returns {width, height} of the activity's screen in pixels. */
    public static int[] getScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
