/*
 * Looks up the right panel, its profile picture and its article title inside the bar and wraps
 * them in an OpinionViewGroup. Each call repeats the lookups and returns a new group.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

class OpinionBarRightProvider(private val bar: EditorOpinionBottomBar): () -> EditorOpinionBottomBar.OpinionViewGroup {
    override fun invoke(): EditorOpinionBottomBar.OpinionViewGroup {
        val panelParent = bar.findViewById<TouchDownFeedBackLayout>(R.id.view_editor_opinion_bar_right)
        val profileIcon = bar.findViewById<SimpleDraweeView>(R.id.view_editor_opinion_bar_profile_pic_right)
        val articleTitle = bar.findViewById<TextView>(R.id.view_editor_opinion_bar_article_title_right)
        return EditorOpinionBottomBar.OpinionViewGroup(panelParent, profileIcon, articleTitle)
    }
}
