package com.longtailvideo.jwplayer.vr.renderer;

import android.view.Surface;

/**
 * Creates the Surface for the sphere's texture, hands it to the UserAgentProvider
 * and notifies the listener, if any.
 */
class SurfaceSetup implements Runnable {
    final VideoRenderer owner;
    SurfaceSetup(VideoRenderer owner) {
        this.owner = owner;
    }

    /**
     * Runs on the handler's thread. sphere must already be set, which initialize does before
     * posting. Each run wraps the same SurfaceTexture in a new Surface.
     */
    @Override
    public void run() {
        final Surface surface = new Surface(owner.sphere.getSurfaceTexture());
        owner.userAgentProvider.setSurface(surface);

        if (owner.listener != null) {
            owner.listener.onSurfaceReady(owner.userAgentProvider);
        }
    }
}
