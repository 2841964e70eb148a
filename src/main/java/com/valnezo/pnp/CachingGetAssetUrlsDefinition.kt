/*
 * Gives Koin a definition function that builds CachingGetAssetUrls around the GetAssetsUrls
 * resolved from the requesting scope; the definition parameters are ignored.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.assets.GetAssetsUrls
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CachingGetAssetUrlsDefinition : (Scope, DefinitionParameters) -> CachingGetAssetUrls {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CachingGetAssetUrls {
        return CachingGetAssetUrls(scope.get(GetAssetsUrls::class, null, null))
    }
}
