/*
 * Supplies the client platform string fixed at construction each time it is invoked.
 */
package com.valnezo.pnp.clientVersionPlatform

import com.valnezo.pnp.network.ClientPlatform

class ClientPlatformImpl(private val clientPlatform: String) : ClientPlatform {

    override fun invoke(): String {
        return clientPlatform
    }
}
