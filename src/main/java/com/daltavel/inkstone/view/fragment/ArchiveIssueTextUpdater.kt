/*
 * Sets the fragment's archive text view to the archive notice string on true and to the
 * read-article counting string on false.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import io.reactivex.functions.Consumer

internal class ArchiveIssueTextUpdater(
    private val fragment: ReadCountWidgetFragment
) : Consumer<Boolean> {
    override fun accept(isArchiveIssue: Boolean) {
        fragment.archiveTextView.text = when {
            isArchiveIssue -> fragment.getString(R.string.archive_popup_notice)
            else -> fragment.getString(R.string.counting_read_articles)
        }
    }
}
