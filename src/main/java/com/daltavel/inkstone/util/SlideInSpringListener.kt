/*
 * Once its spring comes to rest, this listener prepares a cell's shadow, content, left and right
 * layouts for a slide-in, then starts a second spring that ShadowSpringListener drives. Each found
 * layout is made visible and transparent (right is 0.6 for videoIType). Left is pushed out by
 * -offset and right by offset, so both move toward the center as that spring goes to 1.0. Layouts
 * missing from parent, or of another type, are skipped.
 */
package com.daltavel.inkstone.util

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout

internal class SlideInSpringListener(private val parent: ViewGroup,
                                     private val slideDirection: Int,
                                     private val springSystem: SpringSystem, private val springConfig: SpringConfig) : SimpleSpringListener() {
    /**
     * Half the device width in pixels, read once at construction. For example, 1080 px wide gives
     * 540, so left starts at -540.
     */
    val offset = deviceWidth() / 2

    override fun onSpringAtRest(spring: Spring?) {
        val shadowLayout = parent.findViewById<View>(R.id.layoutShadow) as? ShadowLayout
        shadowLayout?.let {
            it.visibility = View.VISIBLE
            it.alpha = 0F
        }

        val contentLayout = parent.findViewById<View>(R.id.layoutContent) as? LinearLayout
        contentLayout?.let {
            it.visibility = View.VISIBLE
            it.alpha = 0F
        }

        val leftLayout = parent.findViewById<View>(R.id.layoutLeft) as? TouchDownFeedBackLayout
        leftLayout?.let {
            it.translationX = -offset
            it.visibility = View.VISIBLE
            it.alpha = 0F
        }

        val rightLayout = parent.findViewById<View>(R.id.layoutRight) as? TouchDownFeedBackLayout
        rightLayout?.let {
            // Only these two types move rightLayout; any other slideDirection leaves its
            // translation, visibility and alpha as they were.
            when (slideDirection) {
                ItemTypes.CellDimensions.videoHType -> {
                    it.translationX = offset
                    it.visibility = View.VISIBLE
                    it.alpha = 0F
                }
                ItemTypes.CellDimensions.videoIType -> {
                    // Starts half its measured width nearer the center and partly visible. For
                    // example, offset 540 with width 400 gives 340, at alpha 0.6.
                    it.translationX = offset - it.measuredWidth/2
                    it.visibility = View.VISIBLE
                    it.alpha = 0.6f
                }
            }
        }

        // The same layout instances are handed to ShadowSpringListener, and the 1.0 end value
        // matches the 1.0 that listener checks.
        springSystem.createSpring()?.let {
            it.springConfig = springConfig
            it.addListener(ShadowSpringListener(this, leftLayout, rightLayout, shadowLayout, contentLayout))
            it.endValue = 1.0
        }
    }
}
