/*
 * RxJava mapper that ignores its Unit input and returns SocialUrls.twitterUrl.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.config.SocialUrls
import io.reactivex.functions.Function

internal object PageUrlMapper : Function<Unit, String> {
    override fun apply(it: Unit): String {
        return SocialUrls.twitterUrl
    }
}
