/*
 * Rx consumer that takes an Audience result, gives its pid to the tracker's Lotame object as the
 * profile ID, and logs the whole audience.
 */
package com.daltavel.inkstone.tracker

import com.daltavel.inkstone.model.audience.Audience
import io.reactivex.functions.Consumer
import timber.log.Timber

class AudienceJsonConsumer(private val tracker: AnalyticsTracker) : Consumer<Audience> {
  override fun accept(t: Audience) {
    val audience = t
    AnalyticsTracker.getLotameCC(tracker).setProfileId(audience.pid)
    Timber.d("[Lotame-audience-json]: ${audience}")
  }
}
