/*
 * Ignores each RouterAction and returns a timer that emits 0 once after 500 ms.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.base.support.RouterAction
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object DebounceDelayFunction : Function<RouterAction, Observable<Long>> {
    /**
     * Each call creates a new timer, so each action gets its own 500 ms window.
     */
    override fun apply(source: RouterAction): Observable<Long> = Observable.timer(500, TimeUnit.MILLISECONDS)
}
