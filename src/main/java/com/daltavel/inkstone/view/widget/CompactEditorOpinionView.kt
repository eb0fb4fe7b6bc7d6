package com.daltavel.inkstone.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

/**
 * An editor's opinion in brief: profile picture, the opinion text on a speech bubble, and a
 * placeholder shown instead of text that runs past four lines.
 */
class CompactEditorOpinionView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val bubbleView: BubbleView by lazy { CompactEditorBubbleView(this)()!! }
    val opinionTextView: TextView by lazy { CompactEditorTitle(this)()!! }
    val opinionPlaceholder: TextView by lazy { CompactEditorPlaceholder(this)()!! }
    val profilePic: SimpleDraweeView by lazy { CompactEditorProfilePic(this)()!! }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_compact_editor_opinion, this)
    }
}
