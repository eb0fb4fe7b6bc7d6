/*
 * Looks up the device advertising ID through Google Play services and stores it on the given
 * AnalyticsTracker, then logs the stored value.
 */
package com.daltavel.inkstone.tracker

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber
import org.jetbrains.anko.AnkoAsyncContext

class AdvertisingIdFetcher(private val tracker: AnalyticsTracker) {

  fun fetchAdvertisingId(ctx: AnkoAsyncContext<AnalyticsTracker>) {
    try {
      val context = tracker.getApplication().applicationContext
      val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
      AnalyticsTracker.setAdvertisingId(tracker, adInfo.id)
      Timber.d("[tracker-advertisingId]: ${AnalyticsTracker.getAdvertisingId(tracker)}")
    } catch (e: Exception) {
      // Any exception overwrites the stored ID with null, so an earlier value is not kept after a
      // failed lookup.
      AnalyticsTracker.setAdvertisingId(tracker, null)
      Timber.e("[tracker-advertisingId-error]: ${e.message}")
    }
  }
}
