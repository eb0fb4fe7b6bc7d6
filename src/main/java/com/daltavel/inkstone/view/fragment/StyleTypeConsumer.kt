/*
 * Reloads list styling when the style type changes: the recycler view goes into multimedia mode
 * only for ContentIds.typeIdP, and its decoration is rebuilt for that type.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.ContentIds
import io.reactivex.functions.Consumer

internal class StyleTypeConsumer(private val fragment: NodeContentFragment): Consumer<String> {

    override fun accept(styleType: String) {
        timber.log.Timber.d("=== reload style type ===  $styleType")
        fragment.recyclerView.setMultimediaArticle(styleType == ContentIds.typeIdP)
        fragment.reloadRecyclerViewDecoration(fragment.createDecoration(styleType))
    }

}
