// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeController.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

/** The Uri to load and the listener to tell; SimpleDraweeView does the loading. */
public class PipelineDraweeController implements DraweeController {

    private final Uri uri;
    private final ControllerListener<? super ImageInfo> listener;

    PipelineDraweeController(Uri uri, ControllerListener<? super ImageInfo> listener) {
        this.uri = uri;
        this.listener = listener;
    }

    public Uri getUri() {
        return uri;
    }

    public ControllerListener<? super ImageInfo> getControllerListener() {
        return listener;
    }
}
