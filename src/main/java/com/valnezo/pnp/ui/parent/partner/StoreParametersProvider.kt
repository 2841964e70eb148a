/*
 * Builds Koin definition parameters that hold a StoreFolderId made from the fragment's
 * productType.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.StoreFolderId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

private class StoreParametersProvider(private val fragment: PartnerLandingPageFragment) : () -> DefinitionParameters {
    /**
     * productType is read on each invoke rather than at construction, so later changes are picked
     * up.
     */
    override operator fun invoke(): DefinitionParameters = parametersOf(
        StoreFolderId(fragment.productType)
    )
}
