/*
 * Maps any read-state emission to a ReadCountInfo of read entries versus all entries.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.model.ReadState
import io.reactivex.functions.Function

internal class ReadCountMapper(private val viewModel: NodeRootViewModel) : Function<Map<String, ReadState>, ReadCountInfo> {
    /**
     * Counts from the view model's _readStateMap rather than the incoming map. For example, {a:
     * Read, b: Unread, c: Read} gives read 2 and total 3, and an empty map gives 0 and 0.
     */
    override fun apply(it: Map<String, ReadState>): ReadCountInfo {
        val readStateMap = viewModel._readStateMap.value
        val read = if (readStateMap.isNotEmpty()) {
            readStateMap.count { it.value == ReadState.Read }
        } else 0
        val total = viewModel._readStateMap.value.size
        return ReadCountInfo(read, total)
    }
}
