/*
 * Lazily supplies an AnalyticsFacade: each invoke asks the Koin container reached through the
 * given ComponentCallbacks for one.
 */
package com.valnezo.pnp.ui.store

import android.content.ComponentCallbacks
import com.valnezo.pnp.analytics.AnalyticsFacade
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AnalyticsFacadeProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AnalyticsFacade> {
    /**
     * The optional qualifier and parameters are passed unchanged to the lookup.
     */
    override fun invoke(): AnalyticsFacade = callbacks.getKoin().get(qualifier, parameters)
}
