/*
 * Animates a cell's expansion on every spring update and chains the follow-up animations once the
 * spring rests. onSpringUpdate maps the spring value to barView's height and scaleTarget's scale.
 * At value 0 the bar is collapsedHeight high with scale 1; at 1.0 it is collapsedHeight plus
 * expandDistance with scale 1.2. onSpringAtRest finds the title, subtitle, blue line and headline
 * in root and wraps them in a TextSpringStarter. It then either starts that directly or, for video
 * B cells, first runs a bubble spring with the same config.
 */
package com.daltavel.inkstone.util

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.jakewharton.rxbinding2.view.RxView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.view.widget.BubbleView
import com.daltavel.inkstone.view.widget.LineAnimatedTextView
import kotlin.math.ceil

/**
 * Drives the cell's expand animation: each update grows barView and scales scaleTarget, and at
 * rest it reveals the title, headline and, for video B cells, the bubble.
 */
class ExpandSpringListener(val barView: FrameLayout,
                           val collapsedHeight: Int,
                           val expandDistance: Float,
                           val scaleTarget: FrameLayout,
                           val root: ViewGroup,
                           val cellViewModel: ArticleNodeView,
                           val springSystem: SpringSystem,
                           val springConfig: SpringConfig,
                           val animatedText: LineAnimatedTextView,
                           val onFinished: (() -> Unit)?,
                           val cellType: Int): SimpleSpringListener() {

    override fun onSpringUpdate(spring: Spring) {
        val current = spring.currentValue
        barView.layoutParams = barView.layoutParams.apply {
            // Example: collapsedHeight 120, expandDistance 1800 and current 0.5 give ceil(1020.0)
            // = 1020 px. ceil rounds any fractional pixel up.
            height = ceil(collapsedHeight.toDouble() + (expandDistance.toDouble() * current)).toInt()
        }
        // The scale grows by 0.2 per unit of spring value: 0.5 gives 1.1 and 1.0 gives 1.2.
        val newScale = 1 + (0.2f * current.toFloat())
        scaleTarget.scaleX = newScale
        scaleTarget.scaleY = newScale
    }

    override fun onSpringAtRest(spring: Spring) {
        val titleView = (root.findViewById<View>(R.id.title_text_view) as TextView)
                .also {
                    // builds a visibility consumer for the title; the result is not used
                    if (cellViewModel.hasVideoCaption()) RxView.visibility(it, View.GONE)
                    else ShowViewAction(it)
                }
        // subtitleText and blueLine are null when the layout lacks those views, and
        // TextSpringStarter receives them as they are.
        val subtitleText = (root.findViewById<View>(R.id.breaking_news_text_view) as? LineAnimatedTextView)
        val blueLine = (root.findViewById<View>(R.id.label_blue_line_view))?.apply { ShowViewAction(this) }
        (root.findViewById<View>(R.id.headline_text_view) as TextView).apply { ShowViewAction(this) }.run {
            val alphaAndTransAction1 = AlphaTranslationAction
            val textViewSpring = TextSpringStarter(this@ExpandSpringListener,
                    titleView,
                    this,
                    blueLine,
                    subtitleText
                    )

            // Only video B cells animate the bubble before the text. The bubble is made visible at
            // alpha 0, its spring reuses springConfig, and textViewSpring goes to
            // BubbleSpringListener instead of being started here.
            if (cellType == ItemTypes.videoBType) {
                (root.findViewById<View>(R.id.bubbleView) as BubbleView).apply {
                    visibility = View.VISIBLE
                    alpha = 0.0f
                    val bubbleSpring = springSystem.createSpring()

                    bubbleSpring?.let { bs ->
                        bs.springConfig = springConfig
                        bs.addListener(BubbleSpringListener(this@ExpandSpringListener,
                                this, textViewSpring))
                        bs.endValue = 1.0
                    }
                }

            } else {
                // Other cell types start the text animation as soon as the expansion comes to
                // rest.
                textViewSpring.startSpring()
            }


        }


    }

}
