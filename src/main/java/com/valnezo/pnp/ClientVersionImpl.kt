/*
 * Returns the version string given at construction whenever this ClientVersion is invoked.
 */
package com.valnezo.pnp

import com.valnezo.pnp.network.ClientVersion

class ClientVersionImpl(private val clientVersion: String) : ClientVersion {
    override fun invoke(): String {
        return clientVersion
    }
}
