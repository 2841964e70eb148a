/*
 * Registers the domain-layer definition objects with Koin, each building its use case when the
 * type is first injected or requested.
 */
package com.valnezo.pnp

import org.koin.dsl.module

val domainModule = module {
    // Declared as single, so Koin builds one CachingGetAssetUrls for the container and hands the
    // same instance to every caller, sharing whatever it holds.
    single(definition = CachingGetAssetUrlsDefinition)
    // The remaining entries are factories: each request runs the definition again and returns a
    // fresh instance.
    factory(definition = ObserveConfigFormIdDefinition)
    factory(definition = ObserveChpConfigDefinition)

    factory(definition = RefreshStoreFolderDefinition)
    factory(definition = DeleteStoreProductsDefinition)
    factory(definition = ObserveBlueBarDefinition)
    factory(definition = ObserveTrialEndDefinition)
    factory(definition = IsFeatureEnabledDefinition)
    factory(definition = GetContextUpsellDefinition)
    factory(definition = InvalidateEcomDataDefinition)
    factory(definition = ObserveEcomPaymentsDefinition)
    factory(definition = ObserveEcomProductsDefinition)
    factory(definition = ObserveEcomProductsSimpleListDefinition)
    factory(definition = IsProductAvailableDefinition)
    factory(definition = RefreshEcomProductsDefinition)
    factory(definition = ObserveEcomPaymentDeletedDefinition)
}
