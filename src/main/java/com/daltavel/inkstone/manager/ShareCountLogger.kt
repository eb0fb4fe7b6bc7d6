package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.FacebookOpenGraphData
import io.reactivex.functions.Consumer
import l.a.b

/**
 * Side effect only: logs each share-count result and passes it on unchanged.
 */
internal object ShareCountLogger: Consumer<FacebookOpenGraphData> {

    override fun accept(data: FacebookOpenGraphData) {
        b.c("share count object = $data")
    }
}
