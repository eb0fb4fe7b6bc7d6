/*
 * Handles a tap on the new issue snackbar: asks the presenter for the latest issue, dismisses the
 * snackbar, then shows the issue.
 */
package com.daltavel.inkstone.view.activity

import android.view.View

class SnackbarClickListener(private val holder: NewIssueSnackbarListener) : View.OnClickListener {
  override fun onClick(view: View) {
    with(holder.activity) {
      // The update action reloads the latest issue.
      homePresenter.openLatestIssue()
      newIssueSnackbar?.dismiss()
      homeActionHandler.showIssue()
    }
  }
}
