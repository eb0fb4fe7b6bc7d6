/*
 * Mirrors ConnectivityManager network callbacks into NetworkStatus: connected on onAvailable,
 * disconnected on onLost or onUnavailable. With several networks, losing any one of them marks the
 * app disconnected even if another remains.
 */
package com.daltavel.inkstone.common.application

import android.net.ConnectivityManager
import android.net.Network
import com.daltavel.inkstone.util.NetworkStatus

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network?) {
        super.onAvailable(network)
        NetworkStatus.setNetworkConnected(true)
    }

    override fun onLost(network: Network?) {
        super.onLost(network)
        NetworkStatus.setNetworkConnected(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        NetworkStatus.setNetworkConnected(false)
    }
}
