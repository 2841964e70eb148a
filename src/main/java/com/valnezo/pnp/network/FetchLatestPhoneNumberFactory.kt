/*
 * Supplies FetchLatestPhoneNumber as a Koin factory, so each injection gets a new
 * FetchLatestPhoneNumberImpl built from the authenticated executor, Database and UrlMapper.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.perso.FetchLatestPhoneNumber
import com.valnezo.pnp.network.perso.FetchLatestPhoneNumberImpl
import org.koin.dsl.module

val FetchLatestPhoneNumberFactory = module {
    factory<FetchLatestPhoneNumber> {
        FetchLatestPhoneNumberImpl(
            get<AuthenticatedExecutor>(),
            get<Database>(),
            get<UrlMapper>(),
        )
    }
}
