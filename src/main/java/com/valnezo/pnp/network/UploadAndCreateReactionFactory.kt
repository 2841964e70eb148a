/*
 * Builds UploadAndCreateReaction for Koin, combining a file upload step with a CreateReaction,
 * both resolved from the scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.network.upload.UploadAndCreateReaction
import com.valnezo.pnp.upload.CreateReaction
import com.valnezo.pnp.upload.UploadFile
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadAndCreateReactionFactory : Function2<Scope, DefinitionParameters, UploadAndCreateReaction> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadAndCreateReaction {
        return UploadAndCreateReaction(
            uploadFileHttp = scope.get<UploadFile>(),
            createReaction = scope.get<CreateReaction>()
        )
    }
}
