package com.daltavel.inkstone.view.fragment

import com.facebook.j.f
import com.facebook.j.h

class SpringTranslationListener(private val fragment: IndexFragment,
                                private val offset: Float) : f() {

    /**
     * Moves the text list vertically by offset scaled by spring.b(). For example, an offset of 200
     * and a value of 0.5 give 100.
     */
    override fun a(spring: h) {
        val value = spring.b()
        val translationY = offset.toDouble() * value
        fragment.textRecyclerView.translationY = translationY.toFloat()
    }

}
