/*
 * Gives Koin a definition function that builds InvalidateEcomData from the scope's Database and
 * NonCancellableTask.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InvalidateEcomDataDefinition : (Scope, DefinitionParameters) -> InvalidateEcomData {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvalidateEcomData {
        // Both are resolved by class alone, with no qualifier or parameters.
        return InvalidateEcomData(
            scope.get(Database::class, null, null),
            scope.get(NonCancellableTask::class, null, null)
        )
    }
}
