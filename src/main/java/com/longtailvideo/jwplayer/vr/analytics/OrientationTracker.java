/*
 * Begins receiving orientation events as soon as it is constructed and forwards each new display
 * orientation to its listener, until stop disables the event listener.
 */
package com.longtailvideo.jwplayer.vr.analytics;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Tracks orientation changes and passes them to an OrientationListener
 */
public class OrientationTracker {
    /**
     * Last forwarded value, starting at -1; OrientationEventListenerImpl updates it and notifies
     * the listener only when a reading differs.
     */
    int orientation = -1;
    Context context;
    OrientationListener listener;
    private OrientationEventListener orientationListener;

    public OrientationTracker(Context c, OrientationListener listener) {
        this.context = c;
        this.listener = listener;
        orientationListener = new OrientationEventListenerImpl(this, context, SensorManager.SENSOR_DELAY_NORMAL);
        orientationListener.enable();
    }

    public void stop() {
        orientationListener.disable();
    }
}
