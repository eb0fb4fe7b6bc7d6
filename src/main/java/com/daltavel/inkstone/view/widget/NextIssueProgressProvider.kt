/*
 * Wraps a lookup as a function: each call finds the circular progress view inside the next-issue
 * view by its id.
 */
package com.daltavel.inkstone.view.widget

import com.eralp.circleprogressview.CircleProgressView
import com.daltavel.inkstone.R

internal class NextIssueProgressProvider(private val nextIssueView: NextIssueView) : () -> CircleProgressView {
    override fun invoke(): CircleProgressView {
        return nextIssueView.findViewById(R.id.view_next_issue_progress)
    }
}
