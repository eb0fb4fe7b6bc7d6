// Stand-in for ExoPlayer 1 (r1.5) util.PlayerControl: the position a media controller seeks and reads (no player behind it).
package com.google.android.exoplayer.util;

public class PlayerControl {

    private int positionMs;

    /** No media is loaded, so the duration is unknown (0). */
    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return positionMs;
    }

    public void seekTo(int timeMillis) {
        positionMs = Math.max(0, timeMillis);
    }

    public int getBufferPercentage() {
        return 0;
    }
}
