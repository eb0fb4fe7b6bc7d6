package com.daltavel.inkstone.component.cell

import b.d.a.d.e_2
import io.reactivex.functions.Predicate

internal object PlaybackStateFilter: Predicate<e_2> {
    override fun test(playEvent: e_2): Boolean {
        // Only events whose a() returns 4 pass; every other event is dropped.
        return playEvent.a() == 4
    }
}
