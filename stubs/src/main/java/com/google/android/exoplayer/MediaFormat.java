// Stand-in for ExoPlayer 1 (r1.5) MediaFormat: the video size of a track format.
package com.google.android.exoplayer;

public final class MediaFormat {

    public final int width;
    public final int height;

    public MediaFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
