package com.daltavel.inkstone.view.widget

import com.facebook.j.f_2
import com.facebook.j.h_2

class SpringOffsetListener(private val owner: OpinionBar): f_2() {
    override fun a(spring: h_2) {
        // Each a call forwards b() as a Float to animateContent.
        spring.b().toFloat().let {
            owner.animateContent(it)
        }
    }
}
