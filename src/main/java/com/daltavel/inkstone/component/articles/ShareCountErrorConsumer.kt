/*
 * On a share-count error, logs a warning and publishes an empty Optional, so listeners see no
 * share info instead of an error.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer

internal class ShareCountErrorConsumer(private val owner: NodeContentBaseViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.w("FB ShareCount = $e")
        owner.shareInfoRelay.accept(Optional(null))
    }
}
