/*
 * Koin definition that binds the RequestNewNamePronunciation interface to
 * RequestNewNamePronunciationImpl, so callers asking for the interface get the implementation,
 * built from uploadFileHttp and submitNewNamePronunciationRequest resolved from scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.pronunciation.RequestNewNamePronunciation
import com.valnezo.pnp.data.pronunciation.RequestNewNamePronunciationImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RequestNewNamePronunciationDefinition: (Scope.(parametersHolder: DefinitionParameters) -> RequestNewNamePronunciation) = {
    RequestNewNamePronunciationImpl(
        uploadFileHttp = get(),
        submitNewNamePronunciationRequest = get(),
        )
}
