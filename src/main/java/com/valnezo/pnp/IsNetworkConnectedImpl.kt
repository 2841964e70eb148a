/*
 * Reports whether the active network offers a cellular, Wi-Fi or Ethernet transport. It returns
 * false when the ConnectivityManager service is missing or when the active network has no
 * capabilities.
 */
package com.valnezo.pnp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.valnezo.pnp.network.IsNetworkConnected

class IsNetworkConnectedImpl(
    private val context: Context
) : IsNetworkConnected {
    override operator fun invoke(): Boolean {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return false

        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false

        // A network whose only transport is another kind, such as Bluetooth, yields false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
