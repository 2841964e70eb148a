package com.valnezo.pnp.billing

import com.valnezo.pnp.data.ecommerce.PurchaseSuccessEmitter
import com.valnezo.pnp.services.createBillingRepository
import com.valnezo.pnp.services.createIapManager

import org.koin.core.module.Module
import org.koin.dsl.module

val billingModule: Module = module {
    // Registered as Unit: the singleton only exists to set up the IAP manager once.
    single<Unit> { createIapManager() }
    single<BillingRepository> { createBillingRepository() }
    // Factory over the BillingRepository singleton; the hard cast throws ClassCastException if it
    // stops implementing PurchaseSuccessEmitter.
    factory<PurchaseSuccessEmitter> {
        get<BillingRepository>() as PurchaseSuccessEmitter
    }
}
