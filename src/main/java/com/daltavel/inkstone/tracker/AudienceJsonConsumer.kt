package com.daltavel.inkstone.tracker

import com.daltavel.inkstone.model.audience.Audience
import io.reactivex.functions.Consumer
import l.a.b_2

class AudienceJsonConsumer<in T>(private val tracker: AnalyticsTracker) : Consumer<Audience> {
  override fun accept(t: Audience) {
    val audience = t
    // Only the audience pid is passed to the tracker.
    tracker.lotameCC.a(audience.pid)
    b_2.a("[Lotame-audience-json]: ${audience}")
  }
}
