// Stand-in for Fresco's com.facebook.drawee.controller.BaseControllerListener.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

/** A ControllerListener that does nothing; subclasses override what they need. */
public class BaseControllerListener<INFO> implements ControllerListener<INFO> {

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
    }
}
