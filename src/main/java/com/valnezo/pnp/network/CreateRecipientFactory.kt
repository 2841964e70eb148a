/*
 * Binds CreateRecipient to a new CreateRecipientImpl per resolution, wiring in the authenticated
 * executor and Database from Koin.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.network.recipents.CreateRecipientImpl
import org.koin.dsl.module

val CreateRecipientFactory = module {
    factory<CreateRecipient> { CreateRecipientImpl(get<AuthenticatedExecutor>(), get<Database>()) }
}
