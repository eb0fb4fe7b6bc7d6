/*
 * After the first layout that gives the anchor a non-zero size, removes itself, lifts the target
 * to the container's vertical centre if it sits lower, and makes the target opaque.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.view.ViewTreeObserver

class CenterOnLayoutListener(private val anchorView: View, private val targetView: View, private val parentHolder: CenteringCellBinder) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    if(anchorView.measuredWidth > 0 && anchorView.measuredHeight > 0) {
      anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
      val targetCenterY = parentHolder.containerView.height / 2 - targetView.height / 2
      // Example: a container 1000 high and a target 200 high give 400, so a top of 600 moves the
      // target by -200; a target above the centre is not moved down.
      if(targetView.top > targetCenterY) {
        targetView.translationY = (targetCenterY - targetView.top).toFloat()
      }
      targetView.alpha = 1f
    }
  }

}
