// Stand-in for Fresco's com.facebook.drawee.interfaces.DraweeController.
package com.facebook.drawee.interfaces;

/** What a SimpleDraweeView is told to show; built by Fresco.newDraweeControllerBuilder(). */
public interface DraweeController {
}
