package com.daltavel.inkstone.component.cell

import b.d.a.d.e_2
import io.reactivex.functions.Function

/**
 * Drops the event's content, so downstream only learns that an event occurred.
 */
internal object ToUnitMapper : Function<e_2, Unit> {
    override fun apply(event: e_2) {
    }
}
