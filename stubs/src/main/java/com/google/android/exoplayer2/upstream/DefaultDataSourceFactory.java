// Stand-in for ExoPlayer 2's upstream.DefaultDataSourceFactory: hands out its base factory's sources.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener, DataSource.Factory baseDataSourceFactory) {
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        // Returned unwrapped, not inside a DefaultDataSource as ExoPlayer's is.
        return baseDataSourceFactory.createDataSource();
    }
}
