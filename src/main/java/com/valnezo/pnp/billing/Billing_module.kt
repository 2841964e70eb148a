/*
 * Registers Koin bindings: singletons from the two factory functions, plus the billing repository
 * singleton re-exposed as a PurchaseSuccessEmitter.
 */
package com.valnezo.pnp.billing

import com.valnezo.pnp.data.ecommerce.PurchaseSuccessEmitter
import com.valnezo.pnp.services.createBillingRepository
import com.valnezo.pnp.services.createIapManager
import org.koin.dsl.module

val billingModule = module {
    single { createIapManager() }
    single {
        createBillingRepository()
    }

    factory { get<BillingRepository>() as PurchaseSuccessEmitter }
}
