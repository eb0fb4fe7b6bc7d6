// Stand-in for ExoPlayer 1 (r1.5) text.TextTrackRenderer: keeps its sample source; decodes no text.
package com.google.android.exoplayer.text;

import android.os.Looper;

import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;

public final class TextTrackRenderer extends TrackRenderer {

    final ChunkSampleSource source;

    public TextTrackRenderer(ChunkSampleSource source, TextRenderer textRenderer, Looper textRendererLooper) {
        this.source = source;
    }
}
