/*
 * Supplies the view's child with a fixed numeric id, cast to CircularProgressButton; the cast
 * throws if that child is absent or of another type.
 */
package com.daltavel.inkstone.view.widget

import android.view.View
import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

internal class DataLoadStateButtonProvider(private val view: DataLoadStateView) : Function0<CircularProgressButton> {

    override fun invoke(): CircularProgressButton {
        return view.findViewById<View>(2131231429) as CircularProgressButton
    }
}
