package com.daltavel.inkstone.view.widget

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

class ToolbarSpringListener(private val toolbar: InkstoneToolbar) : SimpleSpringListener() {

    /**
     * On each update, passes the spring's current value to the toolbar.
     */
    override fun onSpringUpdate(spring: Spring) {
        val value = spring.currentValue

        toolbar.applySpringValue(value)
    }
}
