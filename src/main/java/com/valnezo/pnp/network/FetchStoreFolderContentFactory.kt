/*
 * Builds FetchFolderContentImpl for Koin and exposes it as FetchStoreFolderContent. It receives
 * the AuthenticatedExecutor for requests and the UrlMapper, both resolved from the scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.store.FetchStoreFolderContent
import com.valnezo.pnp.network.store.FetchFolderContentImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchStoreFolderContentFactory : Function2<Scope, DefinitionParameters, FetchStoreFolderContent> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchStoreFolderContent {
        return FetchFolderContentImpl(
            clientEx = scope.get<AuthenticatedExecutor>(),
            urlMapper = scope.get<UrlMapper>()
        )
    }
}
