/*
 * Returns the side menu's next issue view, found by id in the fragment's view, or null when that
 * view is absent.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.NextIssueView

internal class NextIssueViewLookup(private val fragment: SideMenuFragment) : () -> NextIssueView? {

    override fun invoke(): NextIssueView? {
        return fragment.view?.findViewById(R.id.fragment_side_menu_next_issue)
    }
}
