/*
 * Ignores the image sets it receives and only marks the binder's view model as read.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.ImageSet
import io.reactivex.functions.Consumer

class GalleryImagesConsumer(private val binder: ArticleInteractionBinder) : Consumer<List<ImageSet>> {
    override fun accept(t: List<ImageSet>) {
        binder.viewModel.markAsRead()
    }
}
