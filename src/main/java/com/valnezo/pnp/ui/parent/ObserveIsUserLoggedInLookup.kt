/*
 * Each call to invoke asks the Koin container reachable from the given component callbacks for an
 * ObserveIsUserLoggedIn instance, passing the stored qualifier and parameters through unchanged.
 */
package com.valnezo.pnp.ui.parent

import android.content.ComponentCallbacks
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ObserveIsUserLoggedInLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ObserveIsUserLoggedIn {
    override fun invoke(): ObserveIsUserLoggedIn {
        return callbacks.getKoin().get<ObserveIsUserLoggedIn>(qualifier, parameters)
    }
}
