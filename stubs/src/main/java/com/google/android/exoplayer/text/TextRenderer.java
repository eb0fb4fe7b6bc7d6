// Stand-in for ExoPlayer 1 (r1.5) text.TextRenderer: the type of the cue receiver (never called: no text is decoded).
package com.google.android.exoplayer.text;

public interface TextRenderer {
}
