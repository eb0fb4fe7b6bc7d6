package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.model.ReadState
import d.a.c.h_2

internal class ReadCountMapper(private val viewModel: NodeRootViewModel) : h_2<Map<String, ReadState>, ReadCountInfo> {
    override fun apply(it: Map<String, ReadState>): ReadCountInfo {
        // The argument is unused; both counts come from viewModel._readStateMap. Example: three
        // entries, two Read, gives ReadCountInfo(2, 3).
        val readStateMap = viewModel._readStateMap.m()
        val read = if (readStateMap.isNotEmpty()) {
            readStateMap.count { it.value == ReadState.Read }
        } else 0
        val total = viewModel._readStateMap.m().size
        return ReadCountInfo(read, total)
    }
}
