/*
 * Binds GetRecipientData to a new GetRecipientDataImpl per resolution, using the authenticated
 * executor from Koin.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.network.recipents.GetRecipientDataImpl
import org.koin.dsl.module

val GetRecipientDataFactory = module {
    factory<GetRecipientData> { GetRecipientDataImpl(get<AuthenticatedExecutor>()) }
}
