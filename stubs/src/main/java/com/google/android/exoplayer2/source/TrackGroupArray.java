// Stand-in for ExoPlayer 2's source.TrackGroupArray (only passed to the listener).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
