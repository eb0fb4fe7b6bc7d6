/*
 * Adapts the next-issue view's action into a no-argument function that calls performAction on each
 * invocation.
 */
package com.daltavel.inkstone.view.widget

internal class NextIssueActionInvoker(private val nextIssueView: NextIssueView) : () -> Unit {
    override fun invoke() {
        nextIssueView.performAction()
    }
}
