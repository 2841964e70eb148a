/*
 * Supplies the client version string fixed at construction each time it is invoked.
 */
package com.valnezo.pnp.clientVersionPlatform

import com.valnezo.pnp.network.ClientVersion

class ClientVersionImpl(private val clientVersion: String) : ClientVersion {

    override fun invoke(): String {
        return clientVersion
    }
}
