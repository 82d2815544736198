/*
 * Reads the screen size in pixels from the display metrics. dp2px multiplies by density and adds
 * 0.5 before truncating, so 90 dp at density 2.75 gives 247.5 + 0.5 = 248.
 */
package com.example.teleprompter.utlis;

import android.content.Context;

public class DisplayUtil {

    public static int getWindowsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowsHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
