/*
 * Top-level internal functions give code in this module direct access to an
 * OpinionNodeContentViewModel's state: each one reads, or for the node sets, the view model's
 * property of the same role and keeps no state of its own.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.view.widget.EditorOpinionData

/*
 * The view model's state as the package's helpers read and set it.
 */
internal fun lhsRelayOf(viewModel: OpinionNodeContentViewModel): BehaviorRelay<Optional<EditorOpinionData>> = viewModel.lhsEditorOpinionDataRelay

/**
 * The right-hand side's relay. As a BehaviorRelay it replays its latest Optional to each new
 * subscriber.
 */
internal fun rhsRelayOf(viewModel: OpinionNodeContentViewModel): BehaviorRelay<Optional<EditorOpinionData>> = viewModel.rhsEditorOpinionDataRelay

internal fun dataLoadRelayOf(viewModel: OpinionNodeContentViewModel): BehaviorRelay<DataLoadState<Node>> = viewModel.dataLoadRelay

internal fun nodeOf(viewModel: OpinionNodeContentViewModel): Node? = viewModel.node

/**
 * A plain assignment to the view model's node, which may be null.
 */
internal fun setNode(viewModel: OpinionNodeContentViewModel, node: Node?) {
    viewModel.node = node
}

internal fun articleOf(viewModel: OpinionNodeContentViewModel): Article? = viewModel.article
