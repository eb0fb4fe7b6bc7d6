/*
 * Finishes the host activity on each event; when the fragment has no activity, nothing happens.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class HtmlFinishConsumer(private val fragment: HTMLContentFragment) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        fragment.activity?.finish()
    }
}
