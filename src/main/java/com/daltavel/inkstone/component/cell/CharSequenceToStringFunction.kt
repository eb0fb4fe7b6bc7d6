/*
 * Rx mapping function that converts each CharSequence to a String via toString.
 */
package com.daltavel.inkstone.component.cell

import io.reactivex.functions.Function

internal object CharSequenceToStringFunction : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
