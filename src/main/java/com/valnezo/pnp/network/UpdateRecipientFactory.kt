/*
 * Binds UpdateRecipient to a new UpdateRecipientImpl per resolution, wiring in the authenticated
 * executor and Database.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.data.recipient.UpdateRecipient
import com.valnezo.pnp.network.recipents.UpdateRecipientImpl
import org.koin.dsl.module

val UpdateRecipientFactory = module {
    factory<UpdateRecipient> { UpdateRecipientImpl(get<AuthenticatedExecutor>(), get<Database>()) }
}
