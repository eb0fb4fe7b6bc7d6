/*
 * Turns touch input on the activity's window off or on for each emitted flag.
 */
package com.daltavel.inkstone.view.activity

import android.view.WindowManager
import io.reactivex.functions.Consumer

class InteractionToggleObserver(private val activity: HomeActivity) : Consumer<Boolean> {
  override fun accept(enableInteraction: Boolean) {
    if (enableInteraction) {
      activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
      // The mask equals the flag, so only that one bit changes.
      activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
      )
    }
  }
}
