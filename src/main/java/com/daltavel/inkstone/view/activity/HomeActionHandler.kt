package com.daltavel.inkstone.view.activity

/**
 * What the home screen's snackbar actions do on the home screen.
 */
class HomeActionHandler(private val activity: HomeActivity) {

    /**
     * Shows the issue index, the first page of the home pager.
     */
    fun showIssue() {
        activity.homePresenter.pageIndexChange.accept(0)
    }
}
