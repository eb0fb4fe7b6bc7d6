/*
 * Forwards any click on the view it is set on to the DataLoadStateView's performClick.
 */
package com.daltavel.inkstone.view.widget

import android.view.View

internal class DataLoadStateClickListener(private val view: DataLoadStateView) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.performClick()
    }
}
