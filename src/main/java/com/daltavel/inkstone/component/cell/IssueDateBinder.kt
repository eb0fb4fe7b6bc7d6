package com.daltavel.inkstone.component.cell

import android.widget.TextView
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.DateFormatter
import io.reactivex.functions.Consumer
import java.util.Locale

internal class IssueDateBinder(private val dateView: TextView) : Consumer<IssueInfo> {
    override fun accept(issue: IssueInfo) {
        // A null date leaves the view's current text unchanged; nothing is cleared.
        issue.date?.let {
            dateView.text = DateFormatter.toShortString(it).toUpperCase(Locale.ENGLISH)
        }
    }
}
