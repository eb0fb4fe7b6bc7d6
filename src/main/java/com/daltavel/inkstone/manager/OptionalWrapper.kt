/*
 * Wraps each countdown in an Optional so it fits issueRelay, whose values are optional and start
 * empty.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Function

internal object OptionalWrapper: Function<IssueCountdown, Optional<IssueCountdown>> {

    override fun apply(countdown: IssueCountdown): Optional<IssueCountdown> = Optional(countdown)
}
