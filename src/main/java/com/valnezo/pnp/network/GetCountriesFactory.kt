/*
 * Binds GetCountries to a new GetCountriesImpl per resolution, backed by the anonymous executor,
 * not the authenticated one.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.network.perso.call.GetCountriesImpl
import org.koin.dsl.module

val GetCountriesFactory = module {
    factory<GetCountries> { GetCountriesImpl(get<AnonymousExecutor>()) }
}
