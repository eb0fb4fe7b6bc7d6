/*
 * Whenever an IssueInfo arrives, shows an indefinite new-issue snackbar styled with app colors and
 * an update action handled by SnackbarClickListener. The snackbar is stored on the activity so
 * that the next event or DismissSnackbarListener can dismiss it.
 */
package com.daltavel.inkstone.view.activity

import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.functions.Consumer
import timber.log.Timber
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class NewIssueSnackbarListener(val activity: HomeActivity) : Consumer<IssueInfo> {
    override fun accept(t: IssueInfo) {
        Timber.d("newIssueDidReceive: $t")
        // Dismissing the previous snackbar first keeps at most one new-issue snackbar on screen
        // when issues arrive in a row.
        activity.newIssueSnackbar?.dismiss()
        val snackbar = Snackbar.make(activity.coordinator, R.string.snackbar_new_issue_label, Snackbar.LENGTH_INDEFINITE)
        val snackbarTextView: TextView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
        snackbarTextView.textColor = ContextCompat.getColor(activity, R.color.colorLightGray)
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorImperialRed))
        snackbar.setAction(R.string.snackbar_update_label, SnackbarClickListener(this))
        snackbar.view.backgroundColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        snackbar.show()
        activity.newIssueSnackbar = snackbar
    }
}
