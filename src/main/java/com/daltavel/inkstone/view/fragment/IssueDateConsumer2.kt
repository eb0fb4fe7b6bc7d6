/*
 * Copies the wrapped date from each optional into the root fragment's toolbar issue date, so the
 * toolbar follows every emission.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer
import java.util.Date

internal class IssueDateConsumer2(private val fragment: NodeRootFragment) : Consumer<Optional<Date>> {

    override fun accept(it: Optional<Date>) {
        fragment.toolbar.issueDate = it.value
    }
}
