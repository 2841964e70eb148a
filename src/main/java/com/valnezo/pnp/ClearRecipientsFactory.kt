/*
 * Builds a ClearRecipients for Koin, resolving its one constructor argument from the given scope
 * by type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.ClearRecipients
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearRecipientsFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): ClearRecipients =
        ClearRecipients(scope.get())
}
