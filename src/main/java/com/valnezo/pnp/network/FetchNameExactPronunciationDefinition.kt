/*
 * A Koin definition that builds FetchNameExactPronunciationImpl from the anonymous executor and a
 * UrlMapper. UrlMapper is not declared in the network module, so resolution fails unless another
 * loaded module provides it.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.pronunciation.FetchNameExactPronunciation
import com.valnezo.pnp.network.pronunciation.FetchNameExactPronunciationImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FetchNameExactPronunciationDefinition: Function2<Scope, DefinitionParameters, FetchNameExactPronunciation> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): FetchNameExactPronunciation =
        FetchNameExactPronunciationImpl(
        executor = scope.get<AnonymousExecutor>(),
        urlMapper = scope.get<UrlMapper>()
    )
}
