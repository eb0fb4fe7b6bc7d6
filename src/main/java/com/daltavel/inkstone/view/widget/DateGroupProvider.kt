/*
 * Looks up the toolbar's vertical date-group LinearLayout by id each time it is invoked.
 */
package com.daltavel.inkstone.view.widget

import android.widget.LinearLayout
import com.daltavel.inkstone.R

class DateGroupProvider (private val toolbar: InkstoneToolbar) : () -> LinearLayout {

    override fun invoke(): LinearLayout = toolbar.findViewById(R.id.view_inkstone_bar_date_group_vertical)
}
