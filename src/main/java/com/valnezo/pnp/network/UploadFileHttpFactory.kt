/*
 * Builds UploadFileHttpImpl for Koin and exposes it as UploadFileHttp. Instead of an executor, it
 * receives the token reader, the locale manager, the client platform and version, the install id
 * source and the network configuration.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.ReadTokens
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.network.upload.UploadFileHttpImpl
import com.valnezo.pnp.notifications.GetInstallId
import com.valnezo.pnp.upload.UploadFileHttp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadFileHttpFactory :
    Function2<Scope, DefinitionParameters, UploadFileHttp> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadFileHttp {
        // Each argument comes from the scope by type alone, with no qualifier, so one definition
        // per type must be registered.
        return UploadFileHttpImpl(
            readTokens = scope.get<ReadTokens>(),
            localeManager = scope.get<LocaleManager>(),
            clientPlatform = scope.get<ClientPlatform>(),
            clientVersion = scope.get<ClientVersion>(),
            getInstallId = scope.get<GetInstallId>(),
            networkConfiguration = scope.get<NetworkConfiguration>(),
        )
    }
}
