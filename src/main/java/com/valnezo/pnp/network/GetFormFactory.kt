/*
 * Binds GetForm to a new GetFormImpl per resolution, using the anonymous executor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.form.GetForm
import com.valnezo.pnp.network.perso.form.GetFormImpl
import org.koin.dsl.module

val GetFormFactory = module {
    factory<GetForm> { GetFormImpl(get<AnonymousExecutor>()) }
}
