/*
 * Copies the read count and the maximum into the toolbar and logs them.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.home.ReadCountInfo
import io.reactivex.functions.Consumer

class ReadCountConsumer(private val fragment: NodeRootFragment) : Consumer<ReadCountInfo> {

    override fun accept(v: ReadCountInfo) {
        // A maximum of zero or less leaves the toolbar untouched, so, for example, 0 / 0 is never
        // shown.
        if (v.maxReadCount > 0) {
            fragment.toolbar.readCount = v.readCount
            fragment.toolbar.maxReadCount = v.maxReadCount
            timber.log.Timber.d("[read-count] ${v.readCount} / ${v.maxReadCount}")
        }
    }

}
