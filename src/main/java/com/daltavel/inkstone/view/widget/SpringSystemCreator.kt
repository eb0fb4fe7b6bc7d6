package com.daltavel.inkstone.view.widget

import com.facebook.rebound.SpringSystem

internal object SpringSystemCreator: () -> SpringSystem {
    override fun invoke(): SpringSystem {
        // Delegates to SpringSystem.create() on every call; nothing is cached here.
        return SpringSystem.create()
    }
}
