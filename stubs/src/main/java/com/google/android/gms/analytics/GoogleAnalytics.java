// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics): hands out trackers; dispatches nothing.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in: one instance per application, one tracker per tracking id, hits kept in memory.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context applicationContext;
    private final Map<String, Tracker> trackers = new HashMap<>();
    private int localDispatchPeriod = 1800;

    private GoogleAnalytics(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.applicationContext != app) {
            instance = new GoogleAnalytics(app);
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
        this.localDispatchPeriod = dispatchPeriodInSeconds;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    /** There is no collection server: queued hits stay where a test can read them. */
    public void dispatchLocalHits() {
    }
}
