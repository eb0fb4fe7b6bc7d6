package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.util.Optional
import d.a.c.h_2

/**
 * Holds no state, so one shared instance serves every stream; each string is wrapped unchanged.
 */
internal object ToOptionalMapper : h_2<String, Optional<String>> {
    override fun apply(it: String): Optional<String> = Optional(it)
}
