// Stand-in for ExoPlayer 1 (r1.5) upstream.DefaultHttpDataSource: keeps its user agent; opens no connection.
package com.google.android.exoplayer.upstream;

import com.google.android.exoplayer.util.Predicate;

public final class DefaultHttpDataSource implements DataSource {

    final String userAgent;

    public DefaultHttpDataSource(String userAgent, Predicate<String> contentTypePredicate) {
        this.userAgent = userAgent;
    }
}
