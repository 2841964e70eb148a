/*
 * Resolves a BillingRepository from Koin's root scope each time it is invoked, reaching Koin
 * through the ComponentCallbacks. It can be passed wherever a () -> BillingRepository is expected,
 * such as a lazy initializer.
 */
package com.valnezo.pnp.ui.parent

import android.content.ComponentCallbacks
import com.valnezo.pnp.billing.BillingRepository
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BillingRepositoryInjection(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Lambda<BillingRepository>(0), Function0<BillingRepository> {


    public override fun invoke(): BillingRepository {
        val Koin: Koin = callbacks.getKoin()
        // Lookup goes through the root scope only, so the qualifier and parameters are applied to
        // root-level definitions.
        val rootScope: Scope = Koin._scopeRegistry.rootScope
        return rootScope.get(BillingRepository::class, qualifier, parameters)
    }
}
