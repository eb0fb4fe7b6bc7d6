package com.daltavel.inkstone.view.widget

import com.facebook.j.h_2

internal class SpringProvider(private val owner: OpinionBar) : () -> h_2 {

    override fun invoke(): h_2 {
        // Reads owner.spring at each call instead of capturing it once.
        return owner.spring
    }
}
