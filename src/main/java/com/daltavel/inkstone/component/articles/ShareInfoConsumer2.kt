/*
 * Forwards the share info of each Open Graph result to the owner's shareInfoRelay wrapped in
 * Optional. A null shareInfo becomes an empty Optional instead of being skipped, so listeners
 * always get a value.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.FacebookOpenGraphData
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer

internal class ShareInfoConsumer2(private val owner: NodeContentBaseViewModel) : Consumer<FacebookOpenGraphData> {
    override fun accept(it: FacebookOpenGraphData) {
        val types = it.shareInfo
        if (types == null) {
            owner.shareInfoRelay.accept(Optional(null))
        } else {
            owner.shareInfoRelay.accept(Optional(types))
        }
    }
}
