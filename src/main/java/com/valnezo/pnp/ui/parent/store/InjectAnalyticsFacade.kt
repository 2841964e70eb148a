/*
 * Each call looks up an AnalyticsFacade in the Koin container reached through the given
 * ComponentCallbacks, passing the stored optional qualifier and parameters. Nothing is resolved
 * when the object is constructed, only when it is invoked.
 */
package com.valnezo.pnp.ui.parent.store

import android.content.ComponentCallbacks
import com.valnezo.pnp.analytics.AnalyticsFacade
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAnalyticsFacade(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsFacade {
    override operator fun invoke(): AnalyticsFacade {
        return callbacks.getKoin().get<AnalyticsFacade>(qualifier, parameters)
    }
}
