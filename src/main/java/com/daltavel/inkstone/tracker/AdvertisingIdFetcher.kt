package com.daltavel.inkstone.tracker

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber
import org.jetbrains.anko.AnkoAsyncContext

class AdvertisingIdFetcher(private val tracker: AnalyticsTracker) {

  fun fetchAdvertisingId(ctx: AnkoAsyncContext<AnalyticsTracker>) {
    try {
      val context = tracker.application.applicationContext
      // This call blocks and throws if it is made on the main thread.
      val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
      tracker.setAdvertisingId(adInfo.id)
      Timber.d("[tracker-advertisingId]: ${tracker.getAdvertisingId()}")
    } catch (e: Exception) {
      tracker.setAdvertisingId(null)
      Timber.e("[tracker-advertisingId-error]: ${e.message}")
    }
  }
}
