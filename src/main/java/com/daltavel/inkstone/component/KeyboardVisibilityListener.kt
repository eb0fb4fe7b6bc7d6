package com.daltavel.inkstone.component

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.ObservableEmitter

internal class KeyboardVisibilityListener(private val view: View?, private val observer: ObservableEmitter<KeyboardState>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        view?.getWindowVisibleDisplayFrame(r)

        // With no view the height is 0 and diff is 0, so CLOSED is emitted.
        val screen = view?.height ?: 0
        // E.g. height 2000, visible bottom 1400: diff 600 exceeds 300, so OPEN.
        val diff = screen - r.bottom
        // The keyboard counts as open when it hides more than 15% of the view height
        if (diff > screen * 0.15) {
            observer.onNext(KeyboardState.OPEN)
        } else {
            observer.onNext(KeyboardState.CLOSED)
        }
    }
}
