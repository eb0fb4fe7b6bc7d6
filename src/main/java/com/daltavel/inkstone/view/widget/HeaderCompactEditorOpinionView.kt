package com.daltavel.inkstone.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

/**
 * The editor's opinion as an article header shows it: profile picture, title and author name on a
 * background bubble.
 */
class HeaderCompactEditorOpinionView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val bgBubbleView: BubbleView by lazy(HeaderBubbleProvider(this))
    val opinionTitle: TextView by lazy(HeaderTitleProvider(this))
    val opinionAuthorName: TextView by lazy(HeaderAuthorNameProvider(this))
    val profilePic: SimpleDraweeView by lazy(ProfilePicFinder(this))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header_compact_editor_opinion, this)
    }
}
