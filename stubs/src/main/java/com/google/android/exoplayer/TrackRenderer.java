// Stand-in for ExoPlayer 1 (r1.5) TrackRenderer: the base type of the renderers handed to the player (renders nothing).
package com.google.android.exoplayer;

public abstract class TrackRenderer {
}
