package com.daltavel.inkstone.component

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits the keyboard state on every layout pass of the fragment's view; the layout listener is
 * removed when the subscriber disposes.
 */
internal class KeyboardStateSource(private val observer: KeyboardVisibilityObserver) : ObservableOnSubscribe<KeyboardState> {
    override fun subscribe(emitter: ObservableEmitter<KeyboardState>) {
        val view = observer.fragment.view
        val listener = KeyboardVisibilityListener(view, emitter)
        view?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        emitter.setCancellable { view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener) }
    }
}
