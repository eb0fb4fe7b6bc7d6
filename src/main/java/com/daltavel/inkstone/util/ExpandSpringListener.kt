package com.daltavel.inkstone.util

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import b.d.a.c.b_2
import com.facebook.j.f_2
import com.facebook.j.h_2
import com.facebook.j.i_2
import com.facebook.j.l_2
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.view.widget.BubbleView
import com.daltavel.inkstone.view.widget.LineAnimatedTextView
import kotlin.math.ceil

/**
 * Drives the cell's expand animation: each update grows barView and scales scaleTarget, and d
 * reveals the title, headline and, for video B cells, the bubble.
 */
class ExpandSpringListener(val barView: FrameLayout,
                           val collapsedHeight: Int,
                           val expandDistance: Float,
                           val scaleTarget: FrameLayout,
                           val root: ViewGroup,
                           val cellViewModel: ArticleNodeView,
                           val springSystem: l_2,
                           val springConfig: i_2,
                           val animatedText: LineAnimatedTextView,
                           val onFinished: (() -> Unit)?,
                           val cellType: Int): f_2() {

    override fun a(spring: h_2) {
        val current = spring.b()
        barView.layoutParams = barView.layoutParams.apply {
            // Height grows linearly from collapsedHeight, e.g. 48 + 1872 × 0.5 = 984 px, rounded
            // up so a fractional height never shrinks the bar.
            height = ceil(collapsedHeight.toDouble() + (expandDistance.toDouble() * current)).toInt()
        }
        // Scale runs from 1.0 at 0 to 1.2 at 1.0.
        val newScale = 1 + (0.2f * current.toFloat())
        scaleTarget.scaleX = newScale
        scaleTarget.scaleY = newScale
    }

    override fun d(spring: h_2) {
        // Title and headline use hard casts, so the layout must contain both as TextViews.
        val titleView = (root.findViewById<View>(R.id.title_text_view) as TextView)
                .also {
                    // builds a visibility consumer for the title; the result is not used
                    if (cellViewModel.hasVideoCaption()) b_2.a(it, View.GONE)
                    else ShowViewAction.showView(it)
                }
        val subtitleText = (root.findViewById<View>(R.id.breaking_news_text_view) as? LineAnimatedTextView)
        val blueLine = (root.findViewById<View>(R.id.label_blue_line_view))?.apply { ShowViewAction.showView(this) }
        (root.findViewById<View>(R.id.headline_text_view) as TextView).apply { ShowViewAction.showView(this) }.run {
            val alphaAndTransAction1 = AlphaTranslationAction
            val textViewSpring = TextSpringStarter(this@ExpandSpringListener,
                    titleView,
                    this,
                    blueLine,
                    subtitleText
                    )

            // Video B cells fade in the bubble first and hand the text spring to its listener;
            // other types start the text at once.
            if (cellType == ItemTypes.videoBType) {
                (root.findViewById<View>(R.id.bubbleView) as BubbleView).apply {
                    visibility = View.VISIBLE
                    alpha = 0.0f
                    val bubbleSpring = springSystem.a()

                    // With no spring returned, the bubble stays transparent and the text spring is
                    // not started.
                    bubbleSpring?.let { bs ->
                        bs.a(springConfig)
                        bs.a(BubbleSpringListener(this@ExpandSpringListener,
                                this, textViewSpring))
                        bs.c(1.0)
                    }
                }

            } else {
                textViewSpring.startSpring()
            }


        }


    }

}
