/*
 * Routes each request result: a success notifies the root fragment's view model, a failure is
 * shown as a toast with its message, and any other result is ignored.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.base.event.RequestResult
import org.jetbrains.anko.toast
import io.reactivex.functions.Consumer

internal class ArticleEventConsumer2(private val fragment: NodeRootFragment): Consumer<RequestResult> {
    override fun accept(it: RequestResult) {
        if (it is RequestResult.Success) {
            fragment.viewModel.onRequestSucceeded()
        } else if (it is RequestResult.Failure) {
            fragment.context.toast(it.message)
        }
    }
}
