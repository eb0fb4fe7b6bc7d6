/*
 * Tells the host its list reloaded on any request result, regardless of the result's type.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.base.event.RequestResult
import io.reactivex.functions.Consumer

internal class ListReloadConsumer(private val host: IndexFragment): Consumer<RequestResult> {
    override fun accept(it: RequestResult) {
        host.onListReloaded()
    }
}
