/*
 * Lets a reload signal through only when the load-state view is visible and its reload button is
 * idle, dropping signals while it animates.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

internal class ReloadIdlePredicate(private val fragment: NodeRootFragment) : io.reactivex.functions.Predicate<Unit> {

    override fun test(it: Unit): Boolean =
        fragment.loadStateView.visibility == View.VISIBLE &&
                fragment.loadStateView.reloadButton.state == CircularProgressButton.State.IDLE
}
