/*
 * Holds what an editor-opinion widget displays, plus its source article and id.
 */
package com.daltavel.inkstone.view.widget

import com.daltavel.inkstone.model.Article

data class EditorOpinionData(
    val profilePic: String,
    val title: String,
    val authorName: String?,
    val color: Int?,
    val parentArticle: Article,
    val nid: String
)
