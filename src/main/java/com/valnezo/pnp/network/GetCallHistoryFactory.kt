/*
 * Binds GetCallHistory to a new GetCallHistoryImpl per resolution, backed by the authenticated
 * executor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.call.GetCallHistory
import com.valnezo.pnp.network.perso.call.GetCallHistoryImpl
import org.koin.dsl.module

val GetCallHistoryFactory = module {
    factory<GetCallHistory> { GetCallHistoryImpl(get<AuthenticatedExecutor>()) }
}
