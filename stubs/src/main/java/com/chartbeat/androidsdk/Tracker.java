// Stand-in for Chartbeat's Tracker: accepts the setup and view calls; sends no pings.
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.Collection;

public final class Tracker {

    private Tracker() {
    }

    public static void setupTracker(String accountId, String domain, Context context) {
    }

    public static void setSubdomain(String subdomain) {
    }

    public static void trackView(Context context, String viewId, String viewTitle) {
    }

    public static void setAuthors(Collection<String> authors) {
    }

    public static void setSections(Collection<String> sections) {
    }
}
