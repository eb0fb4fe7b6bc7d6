package com.longtailvideo.jwplayer.vr.util;

import android.view.View;

/**
 * Fades a view's alpha; visibility is left to the caller, so a faded-out view stays laid out.
 */
public class ViewFader {

    public static void fadeIn(View view, int durationMillis) {
        view.animate().cancel();
        view.animate().alpha(1f).setDuration(durationMillis);
    }

    public static void fadeOut(View view, int durationMillis) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(durationMillis);
    }

    /**
     * Stops a running fade where it is.
     */
    public static void cancelFade(View view) {
        view.animate().cancel();
    }
}
