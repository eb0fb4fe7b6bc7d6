package com.longtailvideo.jwplayer.vr.util;

import android.app.Activity;
import android.view.Surface;

public class ScreenOrientation {
    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;

    /**
     * The display rotation, one of the Surface.ROTATION_* values.
     */
    public static int getRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * A display turned by 90 or 270 degrees is landscape; 0 and 180 are portrait.
     */
    public static int toOrientation(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? LANDSCAPE : PORTRAIT;
    }
}
