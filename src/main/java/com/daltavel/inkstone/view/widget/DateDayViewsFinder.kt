/*
 * Looks up the vertical and horizontal date-day text views inside the toolbar on every call and
 * returns them in that order.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.daltavel.inkstone.R

internal class DateDayViewsFinder(
        private val toolbar: InkstoneToolbar
) : () -> List<TextView> {
    override fun invoke(): List<TextView> {
        return listOf(
                toolbar.findViewById(R.id.view_inkstone_bar_date_day_vertical),
                toolbar.findViewById(R.id.view_inkstone_bar_date_day_horizontal)
        )
    }
}
