/*
 * Runs ContentManager from the started application against the ContentServer that the
 * ContentStandIn rule provides, subscribing through TestObserver and idling until results arrive.
 * The tests check what a latest-issue fetch returns and that an archive fetch sends its date as an
 * encoded query option. They also check that the server's Date header resets the clock offset,
 * which, together with the relays the test feeds, yields the next-issue countdown.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.util.Optional
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ContentManager as the started application holds it, against the content stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class ContentManagerTest {

    @get:Rule val content = ContentStandIn()
    private val app get() = InkstoneApplication.getApp()
    private val contentManager get() = app.contentManager

    /** Lets the main looper run (results are delivered there) until the stream ends or gives a value. */
    private fun <T> Observable<T>.await(untilFirst: Boolean = false): TestObserver<T> {
        val observer = test()
        // With untilFirst the wait also stops at the first value, which lets streams that never
        // complete, such as issueRelay below, be awaited.
        idleUntil { observer.isTerminated || (untilFirst && observer.valueCount() > 0) }
        return observer
    }

    @Test
    fun theLatestIssueGivesItsArticlesAndIssueInfo() {
        val issue = contentManager.fetchIssue(FetchIndexAction.LatestEdition, FetchPolicy.RemoteOnly).await().values().single()

        assertEquals(ContentResultSource.Remote, issue.source)
        assertEquals("1001", issue.result.issueInfo!!.id)
        assertEquals("Harbour bridge reopens", (issue.result.children.first() as Article).title)
        assertEquals(listOf("2001", "2002", "2003", "2004", "2005", "3001"), issue.result.children.map { it.id })
    }

    @Test
    fun anArchiveDateGivesThatIssue() {
        val issue = contentManager.fetchIssue(FetchIndexAction.ArchiveEdition("2026-12-14"), FetchPolicy.RemoteOnly).await().values().single()

        assertEquals("1000", issue.result.issueInfo!!.id)
        // option%5Bdate%5D is option[date] URL-encoded, and single() also proves the fetch made
        // exactly one request.
        assertTrue(content.server.requests().single().contains("option%5Bdate%5D=2026-12-14"))
    }

    @Test
    fun theServerClockAndTheNextIssueCountdownComeFromTheServersAnswers() {
        val clock = contentManager.timeSyncManager
        // A full day of offset is set first, so the test can see the fetch replace it.
        clock.timeDiff = 86_400_000L

        val issue = contentManager.fetchIssue(FetchIndexAction.LatestEdition, FetchPolicy.RemoteOnly).await().values().single().result

        // The answer's Date header set the offset again: server and device share this machine's clock.
        assertTrue("${clock.timeDiff}", Math.abs(clock.timeDiff) < 2_000L)
        // The new offset is also expected to be saved to settings.
        assertEquals(clock.timeDiff, app.settings.timeDiff)

        // The countdown needs both relays fed: the last read time from the first next-issue
        // release, and the archive list from the same answer.
        contentManager.lastReadTimeRelay.accept(Optional(issue.nextIssueInfo!!.nextIssue!!.first().releaseTime))
        contentManager.archivesCacheRelay.accept(Optional(issue.archivesList))
        // Empty values on issueRelay are skipped and one is taken, so the first real countdown
        // ends the stream; worked: 366 days and 6 hours are 8790 hours, and 8790 times 3,600,000
        // ms gives the 31,644,000,000 ms expected below.
        val countdown: IssueCountdown = contentManager.issueRelay.filter { !it.isNullValue }.map { it.requireValue() }
                .take(1).await(untilFirst = true).values().single()

        assertEquals("1001", countdown.currentIssueInfo.id)
        // 2026-12-15T00:00Z to the next release, 2027-12-16T06:00Z
        assertEquals((366 * 24 + 6) * 3_600_000L, countdown.nextIssueDuration)
    }
}
