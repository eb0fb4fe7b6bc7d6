/*
 * Builds one Issue that fills many model fields, including a cover article, an archive list,
 * next-issue entries and children of three node types. It writes the Issue to a Parcel and reads
 * it back through Issue.CREATOR.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * An issue goes into a Parcel through the PaperParcel code and comes back equal, with its nodes
 * in their own types.
 */
@RunWith(RobolectricTestRunner::class)
class IssueParcelTest {

    @Test
    fun issueWithItsNodesComesBackEqualFromAParcel() {
        val image = ImageSet(uri = "public://2001.jpg", asset = 3, image = "https://content.example/img/2001.jpg",
                image240x320 = "https://content.example/img/2001-s.jpg")
        val article = Article(id = "2001", typeId = "1", title = "Harbour reopens", channels = listOf("app"),
                sections = listOf(listOf(Section(name = "news", imageSet = listOf(image), id = "5"))),
                publishedDate = Date(1765760400123), authors = listOf(Author(name = "Mei Chan",
                snsLinks = AuthorLinks(twitter = "https://twitter.example/mei"))), images = listOf(image),
                videos = listOf(VideoSet(videoid = "v-77", rawStid = "9")), poll = Poll.None)
        val info = IssueInfo(appLabel = "Today", date = Date(1765756800000), title = "Morning edition",
                isProcessing = true, completionMessage = CompletionMessage("Done", "See you tomorrow"),
                cover = article, id = "1001", stid = "3", isLatestIssue = true)
        // The archived copy drops its cover and the second NextIssue uses defaults, so null and
        // default fields make the round trip too.
        val issue = Issue(info, ArchivesList("a1", listOf(info.copy(id = "1000", cover = null))),
                NextIssueInfo("8", "2025-12-15 06:00", listOf(NextIssue(Date(1765843200000)), NextIssue())),
                listOf(info, article, GenericNode("4", "3001", "Weather")), isFree = true)

        // The data position must be reset to 0 after writing, or reading would begin at the end of
        // the written data.
        val parcel = Parcel.obtain()
        issue.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = Issue.CREATOR.createFromParcel(parcel)
        // The parcel is recycled only after the object has been rebuilt from it.
        parcel.recycle()

        assertEquals(issue, restored)
        // The children's runtime classes are checked in order too, so each node must come back as
        // its own type.
        assertEquals(listOf(IssueInfo::class, Article::class, GenericNode::class), restored.children.map { it::class })
    }
}
