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
 * Return true if [article] exists and is the same by [Article.nid] and [Article.lastUpdated]
 */
fun Article.isSameArticle(article: Article?): Boolean {
    // Needs non-null nid and title on this article; the other article's title is not checked.
    return article != null &&
            nid != null &&
            title != null &&
            nid == article.nid &&
            lastUpdated == article.lastUpdated
}

/**
 * Return true if the article has child nodes
 */
fun Article.hasChildNodes(): Boolean {
    val numOfChild: Int = childNodes?.size ?: 0
    return when (typeId) {
        // Only typeIdG and typeIdJ articles can report children; a null childNodes list counts as
        // zero.
        ContentIds.typeIdG, ContentIds.typeIdJ -> !isChildNodesHidden && numOfChild > 0
        else -> false
    }
}

/**
 * Convert Article to OpinionContent
 */
fun Article.toOpinionContent(): OpinionContent? {
    val child1 = this.firstOpinion
    val child2 = this.secondOpinion
    val child = this.singleOpinion
    return when {
        // Multiple needs both opinions; with only one of them set, singleOpinion is used, else
        // null.
        child2 != null && child1 != null -> OpinionContent.Multiple(child1.toEditorOpinionData(this),
                child2.toEditorOpinionData(this))
        child != null -> OpinionContent.Single(child.toEditorOpinionData(this))
        else -> null
    }
}

fun Article.videoSetWithOrientation(): VideoSet? {
    // Prefers primary, then secondary, then fallback orientation; null when videoSets is null or
    // nothing matches.
    return videoSets?.find {
        it.orientation == Orientation.primary
    } ?: videoSets?.find {
        it.orientation == Orientation.secondary
    } ?: videoSets?.find {
        it.orientation == Orientation.fallback
    }
}

/**
 * log article completion progress
 */
fun Article.trackCompletionProgress(issueInfo: IssueInfo?, isArchive: Boolean) {

    val articleId = this.nid
    val issueDate = issueInfo?.issueDate
    val issueDateString: String = issueDate?.let { it.toSimpleFormattedString() } ?: "(not set)"
    val dayOfWeekString: String = issueDate?.let { it.dayOfWeek() } ?: "(not set)"

    Timber.d("[trackCompletionProgress] readArticleIds: ${InkstoneApplication.readArticleIds}")

    // Each article is counted once per read-id set; without an issueId it is marked read but not
    // counted.
    if (articleId != null && !InkstoneApplication.readArticleIds.contains(articleId)) {
        InkstoneApplication.readArticleIds.add(articleId)
        Timber.d("[trackCompletionProgress] added: $articleId, issueId: ${issueInfo?.issueId}," +
                " readArticleIds: ${InkstoneApplication.readArticleIds}")

        issueInfo?.issueId?.let {
            // Per-issue counter starting at zero, e.g. the third new article read in an issue
            // tracks 3.
            var currCompletionCount = InkstoneApplication.completionCount[it] ?: 0
            currCompletionCount++
            InkstoneApplication.completionCount[it] = currCompletionCount

            Timber.d("[trackCompletionProgress] tracking completion progress, " +
                    "currCompletionCount: $currCompletionCount")

            val completionTracker = (this.app()).tracker()

            val editionType = if (isArchive) "Archive" else "Latest Issue"

            completionTracker.track(TrackerEvent.CompletionProgress(currCompletionCount, this.trackingName),
                    (35 to editionType), (30 to issueDateString), (31 to dayOfWeekString))
        }
    }
}

fun Article.toEditorOpinionData(parentArticle: Article): EditorOpinionData {
    val author = this.authors?.firstOrNull()
    // Throws if nid is null, or if colorCode is a string Color.parseColor rejects.
    return EditorOpinionData(
            imageUrl = author?.images?.firstOrNull()?.url ?: LayoutDimens.emptyViewTag,
            title = this.shortTitle ?: this.title ?: "",
            type = author?.role ?: "",
            colorInt = this.colorCode?.let { Color.parseColor(it) },
            parentArticle = parentArticle,
            articleId = this.nid!!
    )
}

/**
 * The poll item is only shown when the article type is
 * [ContentIds.typeIdG] or [ContentIds.typeIdJ] and the article has a poll
 */
fun Article.displayPollItem() =
        (this.typeId == ContentIds.typeIdG
                || this.typeId == ContentIds.typeIdJ
                ) && this.poll != Poll.None
