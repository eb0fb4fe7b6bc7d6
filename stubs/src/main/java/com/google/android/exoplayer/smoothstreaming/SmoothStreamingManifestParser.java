// Stand-in for ExoPlayer 1 (r1.5) smoothstreaming.SmoothStreamingManifestParser (the stand-in fetches nothing to parse).
package com.google.android.exoplayer.smoothstreaming;

import com.google.android.exoplayer.upstream.UriLoadable;

public final class SmoothStreamingManifestParser implements UriLoadable.Parser<SmoothStreamingManifest> {
}
