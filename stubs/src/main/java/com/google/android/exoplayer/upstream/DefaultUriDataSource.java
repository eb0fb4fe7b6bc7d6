// Stand-in for ExoPlayer 1 (r1.5) upstream.DefaultUriDataSource: keeps its user agent; opens nothing.
package com.google.android.exoplayer.upstream;

import android.content.Context;

public final class DefaultUriDataSource implements DataSource {

    final String userAgent;

    public DefaultUriDataSource(Context context, BandwidthMeter listener, String userAgent) {
        this.userAgent = userAgent;
    }
}
