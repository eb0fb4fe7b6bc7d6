package com.daltavel.inkstone.view.widget

import com.facebook.rebound.SpringSystem

internal object SpringSystemFactory : () -> SpringSystem {
    /**
     * Delegates to SpringSystem.create() on every call; nothing is cached here.
     */
    override fun invoke(): SpringSystem {
        return SpringSystem.create()
    }
}
