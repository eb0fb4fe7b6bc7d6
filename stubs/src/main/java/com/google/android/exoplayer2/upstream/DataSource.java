// Stand-in for ExoPlayer 2's upstream.DataSource and its Factory (the stand-ins read no data).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
