/*
 * Lets only Loaded and Empty issue states through the stream, dropping every other DataLoadState
 * variant.
 */
package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Predicate

object ResultFilter : Predicate<DataLoadState<Issue>> {
        override fun test(t: DataLoadState<Issue>): Boolean =
                t is DataLoadState.Loaded || t is DataLoadState.Empty
}
