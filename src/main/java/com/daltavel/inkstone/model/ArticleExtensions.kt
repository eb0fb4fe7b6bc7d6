/*
 * Article helpers for display and analytics: turning child articles into opinion-widget content
 * with the parent attached, picking a video by orientation, and recording reading completion.
 * Completion tracking uses the shared readArticleIds set and the per-issue completionCount map on
 * InkstoneApplication, so an article is counted at most once while its id stays in that set.
 */
package com.daltavel.inkstone.model

import android.graphics.Color
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.tracker.TrackerEvent
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.util.dayOfWeek
import com.daltavel.inkstone.util.toSimpleFormattedString
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.view.widget.EditorOpinionData
import com.daltavel.inkstone.view.widget.OpinionContent
import timber.log.Timber

/**
 * Convert Article to OpinionContent
 */
fun Article.toOpinionContent(): OpinionContent? {
    val child1 = this.firstArticle
    val child2 = this.secondArticle
    val child = this.singleArticle
    return when {
        // Multiple needs both opinions; with only one of them set, singleArticle is used, else
        // null.
        child2 != null && child1 != null -> OpinionContent.Multiple(child1.toEditorOpinionData(this),
                child2.toEditorOpinionData(this))
        child != null -> OpinionContent.Single(child.toEditorOpinionData(this))
        else -> null
    }
}

fun Article.videoSetWithOrientation(): VideoSet? {
    // Prefers portrait, then square, then landscape orientation; null when videos is null or
    // nothing matches.
    return videos?.find {
        it.videooptions == Orientation.portrait
    } ?: videos?.find {
        it.videooptions == Orientation.square
    } ?: videos?.find {
        it.videooptions == Orientation.landscape
    }
}

/**
 * log article completion progress
 */
fun Article.trackCompletionProgress(issueInfo: IssueInfo?, isArchive: Boolean) {

    val articleId = this.id
    val issueDate = issueInfo?.date
    // A missing issue or date becomes the literal "(not set)", so both labels still carry a value.
    val issueDateString: String = issueDate?.let { it.toSimpleFormattedString() } ?: "(not set)"
    val dayOfWeekString: String = issueDate?.let { it.dayOfWeek() } ?: "(not set)"

    Timber.d("[trackCompletionProgress] readArticleIds: ${InkstoneApplication.readArticleIds}")

    // A repeated call for the same article does nothing, and an article with a null id is never
    // tracked.
    if (articleId != null && !InkstoneApplication.readArticleIds.contains(articleId)) {
        InkstoneApplication.readArticleIds.add(articleId)
        Timber.d("[trackCompletionProgress] added: $articleId, issueId: ${issueInfo?.id}," +
                " readArticleIds: ${InkstoneApplication.readArticleIds}")

        // The article is already marked read here, so with a null issue id it is never counted
        // under any issue later.
        issueInfo?.id?.let {
            // For example, the third new article read in an issue moves that issue's count from 2
            // to 3, and 3 is sent.
            var currCompletionCount = InkstoneApplication.completionCount[it] ?: 0
            currCompletionCount++
            InkstoneApplication.completionCount[it] = currCompletionCount

            Timber.d("[trackCompletionProgress] tracking completion progress, " +
                    "currCompletionCount: $currCompletionCount")

            val completionTracker = (this.app()).tracker()

            val editionType = if (isArchive) "Archive" else "Latest Issue"

            // Sends the running count and tracking label, plus edition type, issue date and
            // weekday under fixed integer keys.
            completionTracker.gaTrackEvent(TrackerEvent.CompletionProgress(currCompletionCount, this.trackingLabel),
                    (35 to editionType), (30 to issueDateString), (31 to dayOfWeekString))
        }
    }
}

fun Article.toEditorOpinionData(parentArticle: Article): EditorOpinionData {
    // Uses only the first author: its first image, falling back to the empty-view tag, and its
    // first role as the name.
    val author = this.authors?.firstOrNull()
    // Throws if id is null. A color Color.parseColor rejects gives null, as a missing one does.
    return EditorOpinionData(
            profilePic = author?.images?.firstOrNull()?.image ?: LayoutDimens.emptyViewTag,
            title = this.shortTitle ?: this.title ?: "",
            authorName = author?.roles?.firstOrNull() ?: "",
            color = this.color?.let { runCatching { Color.parseColor(it) }.getOrNull() },
            parentArticle = parentArticle,
            nid = this.id!!
    )
}
