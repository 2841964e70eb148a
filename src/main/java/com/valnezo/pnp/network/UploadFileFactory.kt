/*
 * Builds an UploadFileImpl for Koin whose createChannel is a ChannelFactory holding the Koin scope
 * itself plus a new GrpcAuthorizationInterceptor wrapped around the readTokens dependency from
 * that scope; definition parameters are not read.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.network.upload.UploadFileImpl
import com.valnezo.pnp.upload.UploadFile
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UploadFileFactory : (Scope, DefinitionParameters) -> UploadFile {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadFile {
        return UploadFileImpl(
            createChannel = ChannelFactory(
                koinScope = scope,
                grpcAuthorizationInterceptor = GrpcAuthorizationInterceptor(
                    readTokens = scope.get(),
                ),
            ),
        )
    }
}
