// Stand-in for ExoPlayer 1 (r1.5) upstream.DefaultAllocator: keeps its allocation size; allocates nothing.
package com.google.android.exoplayer.upstream;

public final class DefaultAllocator {

    final int individualAllocationSize;

    public DefaultAllocator(int individualAllocationSize) {
        this.individualAllocationSize = individualAllocationSize;
    }
}
