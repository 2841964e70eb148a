/*
 * Builds a HasMarketingEmailAccepted for Koin, resolving its one constructor argument from the
 * given scope, with the type inferred from that parameter.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.HasMarketingEmailAccepted
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HasMarketingEmailAcceptedFactory {

    operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): HasMarketingEmailAccepted =
        HasMarketingEmailAccepted(scope.get())

}
