/*
 * Connects the touch spring to its layout. Each spring update rescales the layout's children from
 * the spring's current value. When the spring comes to rest after an armed ACTION_UP, the click
 * runs once.
 */
package com.daltavel.inkstone.view.widget

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout.Companion.isWillFireClickEvent
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout.Companion.setWillFireClickEvent
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout.Companion.updateUIFromSpring
import logging.core.Logger

class TouchSpringListener(private val layout: TouchDownFeedBackLayout) : SimpleSpringListener() {

    override fun onSpringUpdate(spring: Spring) {
        val progress = spring.currentValue
        updateUIFromSpring(layout, progress)
    }

    override fun onSpringAtRest(spring: Spring) {
        super.onSpringAtRest(spring)
        if (isWillFireClickEvent(layout)) {
            // The flag is cleared before performClick, so a later rest without a new release
            // cannot fire the click a second time.
            setWillFireClickEvent(layout, false)
            Logger.log("Animation Played > Fire click event")
            layout.performClick()
        }
    }

}
