/*
 * Maps any Unit emission to the configured Instagram URL from SocialUrls, ignoring the input
 * value.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.config.SocialUrls
import io.reactivex.functions.Function

internal object InstagramUrlMapper : Function<Unit, String> {
    override fun apply(t: Unit): String {
        return SocialUrls.instagramUrl

    }

}
