/*
 * Logs each Open Graph result at info level as it passes through the share-count request.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.FacebookOpenGraphData
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ShareCountLogger: Consumer<FacebookOpenGraphData> {

    override fun accept(data: FacebookOpenGraphData) {
        Timber.i("share count object = $data")
    }
}
