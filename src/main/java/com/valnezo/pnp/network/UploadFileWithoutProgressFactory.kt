/*
 * Builds an UploadFileWithoutProgressImpl for Koin, resolving both its uploadFile and
 * errorHandlingExecutor from the scope by constructor parameter type; the definition parameters
 * passed to invoke are never read.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.network.upload.UploadFileWithoutProgressImpl
import com.valnezo.pnp.upload.UploadFileChunksWithoutProgress
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UploadFileWithoutProgressFactory : (Scope, DefinitionParameters) -> UploadFileChunksWithoutProgress {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadFileChunksWithoutProgress {
        return UploadFileWithoutProgressImpl(
            uploadFile = scope.get(),
            errorHandlingExecutor = scope.get(),
        )
    }
}
