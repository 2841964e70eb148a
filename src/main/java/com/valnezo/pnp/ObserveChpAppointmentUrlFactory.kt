/*
 * Builds an ObserveChpAppointmentUrl for Koin, resolving its one constructor argument from the
 * given scope, with the type inferred from the parameter.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveChpAppointmentUrl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveChpAppointmentUrlFactory {

    operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ObserveChpAppointmentUrl =
        ObserveChpAppointmentUrl(scope.get())

}
