/*
 * Renders an issue's date into a TextView as an upper-case short string.
 */
package com.daltavel.inkstone.component.cell

import android.widget.TextView
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.toShortFormattedString
import io.reactivex.functions.Consumer
import java.util.Locale

internal class IssueDateBinder(private val dateView: TextView) : Consumer<IssueInfo> {
    override fun accept(issue: IssueInfo) {
        // A null date leaves whatever text the view already showed.
        issue.date?.let {
            dateView.text = it.toShortFormattedString().toUpperCase(Locale.ENGLISH)
        }
    }
}
