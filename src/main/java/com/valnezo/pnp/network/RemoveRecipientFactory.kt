/*
 * Binds RemoveRecipient to a new RemoveRecipientImpl per resolution, using the authenticated
 * executor from Koin.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.recipient.RemoveRecipient
import com.valnezo.pnp.network.recipents.RemoveRecipientImpl
import org.koin.dsl.module

val RemoveRecipientFactory = module {
    factory<RemoveRecipient> { RemoveRecipientImpl(get<AuthenticatedExecutor>()) }
}
