/*
 * Hides both list loading spinners once a pair of diff results arrives.
 */
package com.daltavel.inkstone.component.cell

import android.support.v7.util.DiffUtil
import android.view.View
import android.widget.ProgressBar
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ListLoadedConsumer(private val imageListLoading: ProgressBar,
                                  private val previewListLoading: ProgressBar)
    : Consumer<Pair<DiffUtil.DiffResult, DiffUtil.DiffResult>> {

    override fun accept(callLoaded: Pair<DiffUtil.DiffResult, DiffUtil.DiffResult>) {
        Timber.d("[Article-Widget] itemIO.reloadAdaptor")
        // The diff results themselves are not applied here; only their arrival matters.
        imageListLoading.visibility = View.GONE
        previewListLoading.visibility = View.GONE
    }
}
