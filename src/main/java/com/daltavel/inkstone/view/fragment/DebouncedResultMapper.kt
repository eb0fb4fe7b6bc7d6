/*
 * Delays each direction-and-layout pair by 400 ms: a one-shot timer fires, control moves to the
 * Android main thread, and DelayedPairMapper swaps the timer's tick for the original pair.
 */
package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object DebouncedResultMapper :
    Function<Pair<ChildNodePresentDirection, ShadowLayout>, Observable<Pair<ChildNodePresentDirection, ShadowLayout>>> {

    override fun apply(result: Pair<ChildNodePresentDirection, ShadowLayout>): Observable<Pair<ChildNodePresentDirection, ShadowLayout>> {
        // The returned observable emits once, 400 ms after subscription, and then completes,
        // because Observable.timer emits a single value.
        return Observable.timer(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(DelayedPairMapper(result))
    }
}
