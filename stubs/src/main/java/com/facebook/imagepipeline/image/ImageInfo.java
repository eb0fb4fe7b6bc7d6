// Stand-in for Fresco's com.facebook.imagepipeline.image.ImageInfo: the size of a loaded image.
package com.facebook.imagepipeline.image;

/** What a controller listener is told about the image that was set. */
public interface ImageInfo {
    int getWidth();

    int getHeight();
}
