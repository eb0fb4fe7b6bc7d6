package com.daltavel.inkstone.component.index

import io.reactivex.functions.Consumer

/**
 * Marks the newsletter as subscribed whenever an email is emitted; the email text itself is not
 * used.
 */
internal class SubscribeConsumer(val owner: IssueConsumer) : Consumer<String> {
    override fun accept(email: String) {
        owner.viewModel._isNewsletterSubscribed.accept(true)
    }
}
