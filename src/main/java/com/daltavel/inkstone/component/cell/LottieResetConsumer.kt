/*
 * Restarts the given Lottie animation from the beginning on each event by cancelling it, rewinding
 * progress to zero and playing it again; a null view is ignored.
 */
package com.daltavel.inkstone.component.cell

import com.airbnb.lottie.LottieAnimationView
import io.reactivex.functions.Consumer

class LottieResetConsumer(private val animationView: LottieAnimationView?) : Consumer<Unit> {

  override fun accept(t: Unit) {
    animationView?.apply {
      cancelAnimation()
      progress = 0F
      playAnimation()
    }
  }

}
