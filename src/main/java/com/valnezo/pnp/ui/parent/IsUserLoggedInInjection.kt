/*
 * Resolves IsUserLoggedIn from the Koin root scope on every invocation, using the
 * ComponentCallbacks to reach the Koin instance. Because it acts as a zero-argument function, it
 * can back a lazy value or any () -> IsUserLoggedIn parameter, forwarding the stored qualifier and
 * parameters.
 */
package com.valnezo.pnp.ui.parent

import android.content.ComponentCallbacks
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class IsUserLoggedInInjection(
    val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : Lambda<IsUserLoggedIn>(0), Function0<IsUserLoggedIn> {
    val qualifier: Qualifier? = qualifier
    val parameters: ParametersDefinition? = parameters

    public override fun invoke(): IsUserLoggedIn {
        val Koin: Koin = callbacks.getKoin()
        val rootScope: Scope = Koin._scopeRegistry.rootScope
        return rootScope.get(IsUserLoggedIn::class, qualifier, parameters)
    }
}
