// Stand-in for ExoPlayer 1 (r1.5) upstream.UriLoadable: only its Parser type (the stand-in loads nothing to parse).
package com.google.android.exoplayer.upstream;

public final class UriLoadable {

    private UriLoadable() {
    }

    public interface Parser<T> {
    }
}
