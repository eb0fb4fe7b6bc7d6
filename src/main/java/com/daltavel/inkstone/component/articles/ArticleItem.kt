package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.Node

/**
 * What a share sends: the node shared, its title and text (a quote, or nothing), the URL, and
 * the kind of share, which the share tracking tells apart.
 */
class ArticleItem(
        val shareType: Int,
        val article: Node?,
        val title: String?,
        val description: String?,
        val url: String?
) {
    object ShareType {
        fun defaultShareType() = 0

        fun actionShareType() = 1

        fun channelShareType() = 2

        fun opinionType() = 3
    }
}
