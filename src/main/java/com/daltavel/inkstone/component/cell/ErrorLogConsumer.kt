package com.daltavel.inkstone.component.cell

import io.reactivex.functions.Consumer
import l.a.b_2

/**
 * Stateless, so one instance serves every subscription.
 */
internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // localizedMessage can be null for exceptions created without a message.
        b_2.a(t.localizedMessage)
    }
}
