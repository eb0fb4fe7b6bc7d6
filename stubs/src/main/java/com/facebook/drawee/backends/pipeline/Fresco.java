// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (entry point for controllers).
package com.facebook.drawee.backends.pipeline;

/** Hands out controller builders; images are loaded by SimpleDraweeView itself. */
public final class Fresco {

    private Fresco() {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
