/*
 * Gives connectivity state in two separate ways. isNetworkConnected asks ConnectivityManager each
 * time it is called, while setNetworkConnected pushes a value into the relay that statusObservable
 * exposes. The query never feeds the relay, so callers must push values themselves.
 */
package com.daltavel.inkstone.util

import android.content.Context
import android.net.ConnectivityManager
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

object NetworkStatus {
  /**
   * BehaviorRelay replays the latest pushed value to each new subscriber, and before any push,
   * subscribers get nothing.
   */
  private val statusRelay = BehaviorRelay.create<Boolean>()
  val statusObservable: Observable<Boolean> = statusRelay

  fun isNetworkConnected(): Boolean {
    // Without an application instance the state cannot be queried, so report connected.
    if (!InkstoneApplication.isAppCreated()) {
      return true
    }
    val connectivityManager = InkstoneApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected
  }

  fun setNetworkConnected(networkConnected: Boolean) {
    statusRelay.accept(networkConnected)
  }
}
