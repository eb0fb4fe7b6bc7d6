/*
 * Dismisses the home activity's new-issue snackbar on each Unit event, and does nothing when it is
 * null.
 */
package com.daltavel.inkstone.view.activity

import io.reactivex.functions.Consumer

class DismissSnackbarListener(private val activity: HomeActivity) : Consumer<Unit> {
    override fun accept(t: Unit) {
        activity.newIssueSnackbar?.dismiss()
    }
}
