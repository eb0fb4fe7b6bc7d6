/*
 * Reacts to offline and request-error states by recovering the issue date the failed request asked
 * for from the view model's params. It publishes that date paired with false on issueDateRelay. If
 * no matching pair exists, or the date is invalid or cannot be parsed, it publishes an empty
 * Optional instead. Every state, including Default and Loading, first calls contextRef.accept().
 * Default and Loading then emit nothing more.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.isDateValid
import com.daltavel.inkstone.util.toIssueDate
import io.reactivex.functions.Consumer

internal class IssueStateConsumer(private val viewModel: NodeRootViewModel) : Consumer<NodeRootViewModelState> {
    override fun accept(state: NodeRootViewModelState) {
        viewModel.contextRef.accept()
        when(state) {
            is NodeRootViewModelState.NoNetworkConnection,
            is NodeRootViewModelState.RequestError -> {
                // Only continues when some param's value equals IssueApiParams.dateKey. The date
                // itself is then read from the pair keyed by dateOptionKey.
                viewModel.params.firstOrNull { it.second == IssueApiParams.dateKey }
                    ?.let { dateKey ->
                        viewModel.params
                            .firstOrNull { it.first == IssueApiParams.dateOptionKey }
                            ?.second
                            ?.takeIf { isDateValid(it) }
                            ?.let { date ->
                                date.toIssueDate()?.let { parsedDate ->
                                    viewModel.issueDateRelay.accept(Optional(parsedDate to false))
                                    // Returning skips the empty Optional below, so each error
                                    // state publishes exactly one value.
                                    return
                                }
                            }
                    }
                viewModel.issueDateRelay.accept(Optional(null))
            }
        }
    }
}
