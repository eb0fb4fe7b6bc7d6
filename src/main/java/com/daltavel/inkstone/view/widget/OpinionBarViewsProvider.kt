/*
 * On every invoke, looks up the single-opinion container, profile picture and two text views by id
 * inside the owning bar, and packs them into an OpinionViewGroup.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

internal class OpinionBarViewsProvider(private val owner: EditorOpinionBottomBar) : () -> EditorOpinionBottomBar.OpinionViewGroup {

    override fun invoke(): EditorOpinionBottomBar.OpinionViewGroup = with (owner) {
        // The arguments are positional, so their order must match the OpinionViewGroup
        // constructor.
        EditorOpinionBottomBar.OpinionViewGroup(
            findViewById<TouchDownFeedBackLayout>(R.id.view_editor_opinion_bar_single),
            findViewById<SimpleDraweeView>(R.id.view_editor_opinion_bar_profile_pic_single),
            findViewById<TextView>(R.id.view_editor_opinion_bar_article_title_single),
            findViewById<TextView>(R.id.view_editor_opinion_bar_article_view_single)
        )
    }
}
