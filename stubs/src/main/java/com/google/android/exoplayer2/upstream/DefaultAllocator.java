// Stand-in for ExoPlayer 2's upstream.DefaultAllocator: keeps its settings; allocates nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {

    final boolean trimOnReset;
    final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
