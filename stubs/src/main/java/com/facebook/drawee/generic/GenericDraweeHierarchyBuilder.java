// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.
package com.facebook.drawee.generic;

import android.content.res.Resources;

/**
 * The app only makes a default builder to hand to the image viewer, which draws its images with
 * the defaults (fit centre, no placeholder); it keeps the Resources it was made with.
 */
public class GenericDraweeHierarchyBuilder {

    private final Resources resources;

    private GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public static GenericDraweeHierarchyBuilder newInstance(Resources resources) {
        return new GenericDraweeHierarchyBuilder(resources);
    }

    public Resources getResources() {
        return resources;
    }
}
