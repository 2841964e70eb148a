/*
 * Provides FlattenPersoItem through a Koin factory that creates a new FlattenPersoItemImpl around
 * the authenticated executor each time.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.network.flattening.FlattenPersoItemImpl
import org.koin.dsl.module

val FlattenPersoItemFactory = module {
    factory<FlattenPersoItem> {
        FlattenPersoItemImpl(get<AuthenticatedExecutor>())
    }
}
