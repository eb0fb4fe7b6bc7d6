package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.home.ReadCountInfo
import com.daltavel.inkstone.tracker.event.readcount.ReadCountCompletedEvent
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

class ReadCountResultConsumer(private val fragment: NodeRootFragment) :
        Consumer<Triple<ReadCountInfo, List<String>, Boolean>> {

    override fun accept(q1: Triple<ReadCountInfo, List<String>, Boolean>) {
        val readCountInfo = q1.first
        val nodeIds = q1.second
        // Only an exact match counts as completed: that case is tracked and the next issue is
        // fetched. Any other count opens the read-count page with the node ids.
        if (readCountInfo.readCount == readCountInfo.maxReadCount) {
            fragment.app.tracker().gaTrackEvent(ReadCountCompletedEvent())
            fragment.sharedViewModel.fetchNextIssueIfNeeded()
        } else {
            fragment.sharedViewModel.openReadCountPage(nodeIds)
        }
    }

}
