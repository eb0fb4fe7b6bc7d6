/*
 * Looks up the left panel, its profile picture and its article title inside the bar and wraps them
 * in an OpinionViewGroup. Each call runs findViewById again and returns a new group.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

class OpinionBarLeftProvider(private val bar: EditorOpinionBottomBar): () -> EditorOpinionBottomBar.OpinionViewGroup {
    override fun invoke(): EditorOpinionBottomBar.OpinionViewGroup {
        val panelParent = bar.findViewById<TouchDownFeedBackLayout>(R.id.view_editor_opinion_bar_left)
        val profileIcon = bar.findViewById<SimpleDraweeView>(R.id.view_editor_opinion_bar_profile_pic_left)
        val articleTitle = bar.findViewById<TextView>(R.id.view_editor_opinion_bar_article_title_left)
        return EditorOpinionBottomBar.OpinionViewGroup(panelParent, profileIcon, articleTitle)
    }
}
