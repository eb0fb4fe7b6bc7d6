package com.daltavel.inkstone.view.fragment

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

class SpringTranslationListener(private val fragment: IndexFragment,
                                private val offset: Float) : SimpleSpringListener() {

    /**
     * Moves the text list vertically by offset scaled by spring.currentValue. For example, an offset of 200
     * and a value of 0.5 give 100.
     */
    override fun onSpringUpdate(spring: Spring) {
        val value = spring.currentValue
        val translationY = offset.toDouble() * value
        fragment._recyclerTextView.translationY = translationY.toFloat()
    }

}
