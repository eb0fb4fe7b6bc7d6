// Stand-in for ExoPlayer 1 (r1.5) upstream.DataSource: the type of the data sources (the stand-ins read nothing).
package com.google.android.exoplayer.upstream;

public interface DataSource {
}
