package com.longtailvideo.jwplayer.vr.analytics;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.longtailvideo.jwplayer.vr.util.ScreenOrientation;

class OrientationEventListenerImpl extends OrientationEventListener {
    final OrientationTracker owner;

    OrientationEventListenerImpl(OrientationTracker ot, Context context, int i) {
        super(context, i);

        owner = ot;
    }

    @Override
    public void onOrientationChanged(int i) {
        // Uses the display rotation rather than the sensor angle i. Trackers not built with an
        // Activity have no rotation to read here, so the change is ignored.
        if (!(owner.context instanceof Activity)) {
            return;
        }
        int correctedOrientation = ScreenOrientation.toOrientation(ScreenOrientation.getRotation((Activity) owner.context));

        // Forwards only real changes, so the listener hears each new orientation once.
        if (correctedOrientation != owner.orientation) {
            owner.orientation = correctedOrientation;
            owner.listener.setOrientation(owner.orientation);
        }
    }
}
