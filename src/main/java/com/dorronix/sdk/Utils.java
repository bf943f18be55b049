/*
 * Converts dp to whole pixels; at density 2.0, 33 dp gives 66 px.
 */
package com.dorronix.sdk;

import android.content.Context;

public class Utils {

    /** Converts dp to pixels by the display's density, rounded. */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
