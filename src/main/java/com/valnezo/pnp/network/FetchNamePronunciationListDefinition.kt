/*
 * Koin definition for FetchNamePronunciationList, built from the scope's AnonymousExecutor and
 * UrlMapper, the same dependencies FetchNamePronunciationDefinition uses.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciationList
import com.valnezo.pnp.network.pronunciation.FetchNamePronunciationListImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchNamePronunciationListDefinition : Function2<Scope, DefinitionParameters, FetchNamePronunciationList> {

    /**
     * Both dependencies are resolved as soon as this definition runs, so a missing registration
     * shows up at construction, not when the list is first fetched.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchNamePronunciationList =
        FetchNamePronunciationListImpl(
            scope.get<AnonymousExecutor>(),
            scope.get<UrlMapper>(),
        )
}
