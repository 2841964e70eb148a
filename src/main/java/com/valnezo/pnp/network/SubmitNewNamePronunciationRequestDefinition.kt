/*
 * Koin definition for SubmitNewNamePronunciationRequest; it resolves an AuthenticatedExecutor,
 * whereas the pronunciation fetch definitions in this package use AnonymousExecutor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.pronunciation.SubmitNewNamePronunciationRequest
import com.valnezo.pnp.network.pronunciation.SubmitNewNamePronunciationRequestImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubmitNewNamePronunciationRequestDefinition : Function2<Scope, DefinitionParameters, SubmitNewNamePronunciationRequest> {

    /**
     * Only the executor is passed; no UrlMapper is resolved, unlike in
     * FetchNamePronunciationDefinition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubmitNewNamePronunciationRequest =
        SubmitNewNamePronunciationRequestImpl(
            scope.get<AuthenticatedExecutor>(),
        )
}
