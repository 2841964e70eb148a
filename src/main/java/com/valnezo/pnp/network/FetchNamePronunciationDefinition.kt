/*
 * Koin definition for FetchNamePronunciation; unlike the perso definitions it resolves an
 * AnonymousExecutor, not an AuthenticatedExecutor, and pairs it with the scope's UrlMapper.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciation
import com.valnezo.pnp.network.pronunciation.FetchNamePronunciationImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchNamePronunciationDefinition : Function2<Scope, DefinitionParameters, FetchNamePronunciation> {

    /**
     * When UrlMapperDefinition supplies UrlMapper, resolving it here also requires a Database.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchNamePronunciation =
        FetchNamePronunciationImpl(
            scope.get<AnonymousExecutor>(),
            scope.get<UrlMapper>(),
        )
}
