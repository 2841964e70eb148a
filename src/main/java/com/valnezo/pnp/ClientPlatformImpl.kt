/*
 * Returns the platform string given at construction whenever this ClientPlatform is invoked.
 */
package com.valnezo.pnp

import com.valnezo.pnp.network.ClientPlatform

class ClientPlatformImpl(private val clientPlatform: String) : ClientPlatform{
    override fun invoke(): String {
        return clientPlatform
    }
}
