package com.daltavel.inkstone.view.widget

import com.facebook.j.l_2

internal object SpringSystemFactory : () -> l_2 {
    /**
     * Delegates to l_2.d() on every call; nothing is cached here.
     */
    override fun invoke(): l_2 {
        return l_2.d()
    }
}
