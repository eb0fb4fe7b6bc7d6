// Stand-in for ExoPlayer 2's extractor.DefaultExtractorsFactory (nothing is extracted).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
