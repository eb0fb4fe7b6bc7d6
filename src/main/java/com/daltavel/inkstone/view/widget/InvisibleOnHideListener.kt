/*
 * A floating action button listener that, once hiding finishes, sets the button INVISIBLE so it
 * keeps its layout space; showing defers to the base class.
 */
package com.daltavel.inkstone.view.widget

import android.support.design.widget.FloatingActionButton
import android.view.View

class InvisibleOnHideListener internal constructor() : FloatingActionButton.OnVisibilityChangedListener() {

    override fun onHidden(fab: FloatingActionButton?) {
        super.onHidden(fab)
        fab?.visibility = View.INVISIBLE
    }

    override fun onShown(fab: FloatingActionButton?) {
        super.onShown(fab)
    }
}
