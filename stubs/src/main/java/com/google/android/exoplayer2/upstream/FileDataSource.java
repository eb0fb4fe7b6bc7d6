// Stand-in for ExoPlayer 2's upstream.FileDataSource (reads nothing).
package com.google.android.exoplayer2.upstream;

public final class FileDataSource implements DataSource {
}
