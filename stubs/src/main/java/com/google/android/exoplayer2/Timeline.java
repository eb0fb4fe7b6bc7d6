// Stand-in for ExoPlayer 2's Timeline (only passed to the listener; the stand-in player has none).
package com.google.android.exoplayer2;

public abstract class Timeline {
}
