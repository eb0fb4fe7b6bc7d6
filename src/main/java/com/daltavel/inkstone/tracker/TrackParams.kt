package com.daltavel.inkstone.tracker

object TrackParams {

    object UpNextWidget {

        /**
         * An article opened from the up-next widget: the value is its rank there.
         */
        class ArticleClick(private val index: Int, private val article: String?) : GAEvent() {
            override fun category() = "Up Next Widget"
            override fun action() = "Article Click"
            override fun label() = article
            override fun value() = index.toLong()
        }
    }
}
