// Stand-in for ExoPlayer 1 (r1.5) smoothstreaming.SmoothStreamingManifest: only its protection element.
package com.google.android.exoplayer.smoothstreaming;

import java.util.UUID;

public final class SmoothStreamingManifest {

    public final ProtectionElement protectionElement;

    public SmoothStreamingManifest(ProtectionElement protectionElement) {
        this.protectionElement = protectionElement;
    }

    public static final class ProtectionElement {

        public final UUID uuid;

        /**
         * ExoPlayer's also carries protection data besides this UUID.
         */
        public ProtectionElement(UUID uuid) {
            this.uuid = uuid;
        }
    }
}
