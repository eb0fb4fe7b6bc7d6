/*
 * Wraps a lookup as a function that, on each call, finds the action TextView inside the next-issue
 * view by id.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.daltavel.inkstone.R

internal class NextIssueActionViewProvider(private val nextIssueView: NextIssueView) : () -> TextView {
    override fun invoke(): TextView {
        return nextIssueView.findViewById(R.id.view_next_issue_action)
    }
}
