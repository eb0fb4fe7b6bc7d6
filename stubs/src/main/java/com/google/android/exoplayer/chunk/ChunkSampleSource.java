// Stand-in for ExoPlayer 1 (r1.5) chunk.ChunkSampleSource: keeps its chunk source; loads no chunks.
package com.google.android.exoplayer.chunk;

import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource;

public final class ChunkSampleSource {

    /** The stand-in never loads, so never reports load events. */
    public interface EventListener {
    }

    final SmoothStreamingChunkSource chunkSource;

    public ChunkSampleSource(SmoothStreamingChunkSource chunkSource, DefaultLoadControl loadControl,
                             int bufferSizeContribution, Handler eventHandler, EventListener eventListener,
                             int eventSourceId) {
        this.chunkSource = chunkSource;
    }
}
