/*
 * Turns each tick into a countdown: the tick value becomes the current Date, paired with the held
 * target date and the issue info.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Function
import java.util.Date

internal class IssueDateMapper(
    private val dateOptional: Optional<Date>,
    private val issueInfo: IssueInfo
): Function<Long, IssueCountdown> {

    override fun apply(tick: Long): IssueCountdown = IssueCountdown(Date(tick), dateOptional.requireValue(), issueInfo)
}
