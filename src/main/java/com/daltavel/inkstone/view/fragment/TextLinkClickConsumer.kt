package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.openDeepLink

private class TextLinkClickConsumer(private val fragment: NodeContentFragment) : io.reactivex.functions.Consumer<String> {

    override fun accept(textUrl: String) {
        l.a.b_2.a("textLinkDidClick = $textUrl")
        // Any failure to open the link is logged and swallowed, so no exception leaves this
        // consumer.
        try {
            openDeepLink(fragment.context, textUrl)
        } catch (e: Exception) {
            l.a.b_2.b("Fail to open url = $textUrl")
        }
    }
}
