/*
 * Receives escape calls from page JavaScript, turns the direction string into a
 * WebAppAction.Escape and publishes it on escapeStream.
 */
package com.daltavel.inkstone.component.articles.cell

import android.webkit.JavascriptInterface
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import timber.log.Timber

class EscapeBridge {

    private val escapeRelay: PublishRelay<WebAppAction> = PublishRelay.create()
    val escapeStream: Observable<WebAppAction> = escapeRelay

    @JavascriptInterface
    fun escape(direction: String) = escape(direction, 0)

    @JavascriptInterface
    fun escape(direction: String, offsetDistance: Int) {
        Timber.d("escape = direction: $direction, offsetDistance: $offsetDistance")
        // Unknown direction strings are dropped without emitting anything.
        WebAppAction.EscapeDirection.fromValue(direction)?.let {
            escapeRelay.accept(WebAppAction.Escape(it, offsetDistance))
        }
    }

}
