// Stand-in for ExoPlayer 1 (r1.5) smoothstreaming.SmoothStreamingChunkSource: keeps its manifest fetcher and track selector.
package com.google.android.exoplayer.smoothstreaming;

import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

public final class SmoothStreamingChunkSource {

    final ManifestFetcher<SmoothStreamingManifest> manifestFetcher;
    final DefaultSmoothStreamingTrackSelector trackSelector;

    /**
     * The data source, evaluator and latency are dropped; ExoPlayer uses them to load chunks.
     */
    public SmoothStreamingChunkSource(ManifestFetcher<SmoothStreamingManifest> manifestFetcher,
                                      DefaultSmoothStreamingTrackSelector trackSelector, DataSource dataSource,
                                      FormatEvaluator adaptiveFormatEvaluator, long liveEdgeLatencyMs) {
        this.manifestFetcher = manifestFetcher;
        this.trackSelector = trackSelector;
    }
}
