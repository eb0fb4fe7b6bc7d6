/*
 * Maps each Unit emission to SocialUrls.facebookUrl, turning a bare trigger into that URL.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.config.SocialUrls
import io.reactivex.functions.Function

private object TrackingIdMapper : Function<kotlin.Unit, String> {
    override fun apply(source: kotlin.Unit): String = SocialUrls.facebookUrl
}
