/*
 * Wraps an article as bonus content. create returns null for a null article, a Video variant when
 * videoSetWithOrientation is non-null, and Default otherwise. Title and image getters recompute
 * from the article on every read.
 */
package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.VideoSet
import com.daltavel.inkstone.model.videoSetWithOrientation

/**
 * 2 types of bonus article content - video or default
 */
sealed class BonusArticleContent(val article: Article) {

    class Default(article: Article) : BonusArticleContent(article)

    class Video(article: Article) : BonusArticleContent(article) {
        /**
         * The !! holds only because create builds Video after finding videoSetWithOrientation
         * non-null.
         */
        val videoSet: VideoSet
            get() = article.videoSetWithOrientation()!!
    }

    companion object {
        fun create(article: Article?): BonusArticleContent? {
            if (article == null) {
                return null
            }

            return if (article.videoSetWithOrientation() != null) {
                Video(article)
            } else {
                Default(article)
            }
        }
    }

    val title: String?
        get() {
            // The sub-headline wins over the title, and the result is null only when both are
            // null.
            return article.subHeadline ?: article.title
        }

    val imageUrl: String
        get() {
            // Only the first image is used. With no images, or an empty list, the empty-view tag
            // is returned instead of null.
            return article.images?.firstOrNull()?.let {
                it.image
            } ?: LayoutDimens.emptyViewTag
        }

    val lqImageUrl: String
        get() {
            return article.images?.firstOrNull()?.let {
                it.lqImageUrl
            } ?: LayoutDimens.emptyViewTag
        }
}
