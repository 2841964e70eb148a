/*
 * Binds FetchRecipients to a new FetchRecipientsImpl per resolution, using the authenticated
 * executor and Database from the container.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.network.perso.FetchRecipientsImpl
import org.koin.dsl.module

val FetchRecipientsFactory = module {
    factory<FetchRecipients> { FetchRecipientsImpl(get<AuthenticatedExecutor>(), get<Database>()) }
}
