// Stand-in for ExoPlayer 2's trackselection.DefaultTrackSelector (no tracks are selected).
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {

    final AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
