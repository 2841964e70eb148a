/*
 * A Koin definition function that builds ObserveStoreFolderBanner from one dependency resolved
 * from the scope by type. The definition parameters are ignored.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.ObserveStoreFolderBanner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveStoreFolderBannerFactory : Function2<Scope, DefinitionParameters, ObserveStoreFolderBanner> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObserveStoreFolderBanner =
        ObserveStoreFolderBanner(
            p1.get()
        )
}
