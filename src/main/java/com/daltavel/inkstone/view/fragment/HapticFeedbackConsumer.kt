/*
 * For each emitted integer, whose value is ignored, plays a click sound and a keyboard-tap haptic
 * pulse on the fragment's recycler text view.
 */
package com.daltavel.inkstone.view.fragment

import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import io.reactivex.functions.Consumer

internal class HapticFeedbackConsumer(private val fragment: IndexFragment) : Consumer<Int> {
    override fun accept(it: Int) {
        fragment._recyclerTextView.playSoundEffect(SoundEffectConstants.CLICK)
        fragment._recyclerTextView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
