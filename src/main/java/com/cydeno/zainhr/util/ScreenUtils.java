package com.cydeno.zainhr.util;

import android.app.Activity;
import android.graphics.Point;

/**
 * The size of the screen an activity shows on, in pixels.
 */
public class ScreenUtils {

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        // Display.getSize gives the area apps can use, which may leave out system bars.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
