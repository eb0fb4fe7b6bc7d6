/*
 * Derives countdown figures for a periodic issue from three deserialized values: the current date,
 * an optional next-issue date and the current issue's info. Each figure is a getter recomputed on
 * every read, in epoch milliseconds. When the next date is missing, nextIssueTime falls back to
 * the latest issue timestamp, so the duration becomes zero. equals and hashCode compare the same
 * three constructor fields.
 */
package com.daltavel.inkstone.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

class IssueCountdown(
        @Expose
        @SerializedName("current_date")
        private val currentDate: Date,
        @Expose
        @SerializedName("next_issue_date")
        private val nextIssueDate: Date?,
        @Expose
        @SerializedName("current_issue_info")
        val currentIssueInfo: IssueInfo) {

    val latestIssueTimestamp: Long
        get() {
            // A missing issue date counts as 0, the epoch.
            return currentIssueInfo.date?.time ?: 0
        }

    private val nextIssueTime: Long
        get() {
            // Without a next date this equals the latest timestamp, so nextIssueDuration becomes
            // 0.
            return nextIssueDate?.time ?: latestIssueTimestamp
        }

    val nextIssueDuration: Long
        get() {
            return nextIssueTime - latestIssueTimestamp
        }

    val isLatestIssue: Boolean
        get() {
            return nextIssueDate == null
        }

    // current date - latest issue date
    val timePassed: Long
        get() {
            return currentDate.time - latestIssueTimestamp
        }

    // 0 <= passed percentage <= 1
    val timePassedInPercent: Double
        get() {
            // Example: latest 1000 ms, next 3000, current 2000 gives 1000 / 2000 = 0.5; a zero
            // duration with positive time passed gives Infinity, clamped to 1.
            return Math.max(0.0, Math.min(1.0 * timePassed / nextIssueDuration, 1.0))
        }

    // next issue date - current date
    val timeRemaining: Long
        get() {
            // Negative once the next issue date has passed; without a next date it equals minus
            // timePassed.
            return nextIssueTime - currentDate.time
        }

    override fun toString(): String {
        return super.toString() + ";\n" +
                "currentDate = $currentDate;\n" +
                "nextIssueDate = $nextIssueDate;\n" +
                "latestIssueTimestamp = $latestIssueTimestamp;\n" +
                "nextIssueDuration = $nextIssueDuration;\n" +
                "timePassed = $timePassed\n" +
                "timeRemaining = $timeRemaining;\n" +
                "timePassedInPercent = $timePassedInPercent;"
    }

    override fun equals (other: Any?): Boolean = (
            (this === other) ||
                    (other is IssueCountdown &&
                            this.currentDate == other.currentDate &&
                            this.nextIssueDate == other.nextIssueDate &&
                            this.currentIssueInfo == other.currentIssueInfo)
            )

    override fun hashCode(): Int {
        var result = this.currentDate.hashCode()
        // A null next date hashes as 0, consistent with equals treating two nulls as equal.
        result = result * 31 + (this.nextIssueDate?.hashCode() ?: 0)
        return result * 31 + this.currentIssueInfo.hashCode()
    }
}
