/*
 * An Rx filter predicate that passes an issue list only when it has at least one entry.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.functions.Predicate

internal object NonEmptyIssueListPredicate: Predicate<List<IssueInfo>> {
    override fun test(issues: List<IssueInfo>): Boolean =
        issues.isNotEmpty()
}
