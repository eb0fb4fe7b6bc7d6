/*
 * Sets an issue-type label's text and color from a boolean stream: archive or current.
 */
package com.daltavel.inkstone.component.cell

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.daltavel.inkstone.R
import io.reactivex.functions.Consumer
import org.jetbrains.anko.textColor

internal class IssueTypeBinder(private val issueTypeView: TextView) : Consumer<Boolean> {
    override fun accept(isArchive: Boolean) {
        val context = issueTypeView.context
        // true gives the archive string in colorGraphy07; false gives the current string in
        // colorBrand.
        if (isArchive) {
            issueTypeView.text = issueTypeView.context.resources.getString(R.string.article_issue_type_archive)
            issueTypeView.textColor = ContextCompat.getColor(context, R.color.colorGraphy07)
        } else {
            issueTypeView.text = context.resources.getString(R.string.article_issue_type_current)
            issueTypeView.textColor = ContextCompat.getColor(context, R.color.colorBrand)
        }
    }
}
