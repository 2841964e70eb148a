/*
 * Builds a GetBlackFridayDiscount for Koin, resolving its single constructor argument from the
 * given scope by the expected type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetBlackFridayDiscount
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBlackFridayDiscountFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetBlackFridayDiscount =
        GetBlackFridayDiscount(scope.get())
}
