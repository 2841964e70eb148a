/*
 * Builds an UploadVideoHttpImpl for Koin, resolving all six named constructor arguments,
 * readTokens through networkConfiguration, from the scope by their parameter types; nothing is
 * taken from the definition parameters, so every value must already be defined in the scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.network.upload.UploadVideoHttpImpl
import com.valnezo.pnp.upload.UploadVideoHttp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UploadVideoHttpFactory : (Scope, DefinitionParameters) -> UploadVideoHttp {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadVideoHttp {
        return UploadVideoHttpImpl(
            readTokens = scope.get(),
            localeManager = scope.get(),
            clientPlatform = scope.get(),
            clientVersion = scope.get(),
            getInstallId = scope.get(),
            networkConfiguration = scope.get(),
        )
    }
}
