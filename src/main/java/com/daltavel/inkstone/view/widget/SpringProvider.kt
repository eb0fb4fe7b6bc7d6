package com.daltavel.inkstone.view.widget

import com.facebook.rebound.Spring

internal class SpringProvider(private val owner: EditorOpinionBottomBar) : () -> Spring {

    override fun invoke(): Spring {
        // Asks owner for a new spring at each call instead of capturing one.
        return owner.createSpring()
    }
}
