/*
 * Publishes as a StateFlow whether the default network has cellular, Wi-Fi or Ethernet transport,
 * seeded from the active network at construction and then kept current by a default-network
 * callback registered in init.
 */
package com.valnezo.pnp

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.core.content.ContextCompat

import com.valnezo.pnp.network.NetworkConnectivity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkConnectivityImpl(
    context: Context,
) : NetworkConnectivity {

    /**
     * Null when the service is unavailable; then the flow starts false and no callback is ever
     * registered.
     */
    private val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    /**
     * A missing manager or active network gives null capabilities, so the start value is false.
     */
    private val connected = MutableStateFlow(
        manager?.getNetworkCapabilities(manager.activeNetwork).hasUsableTransport()
    )

    override fun isConnected(): StateFlow<Boolean> = connected.asStateFlow()

    init {
        manager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                connected.value = capabilities.hasUsableTransport()
            }

            // Losing the default network forces false, whatever capabilities were last reported.
            override fun onLost(network: Network) {
                connected.value = false
            }
        })
    }

    /**
     * Only cellular, Wi-Fi or Ethernet count as usable; null capabilities give false.
     */
    private fun NetworkCapabilities?.hasUsableTransport(): Boolean {
        return this?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
            this?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
            this?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }
}
