/*
 * Wraps each String in an Optional, as NodeRootBindingConsumer does for reloadStyleType.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Function

internal object ToOptionalMapper : Function<String, Optional<String>> {
    override fun apply(it: String): Optional<String> = Optional(it)
}
