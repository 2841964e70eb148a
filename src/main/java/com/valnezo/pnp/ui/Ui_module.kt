/*
 * Collects this package's definitions into one Koin module, which must be loaded before any of
 * them can resolve; ViewModels are registered with viewModel so that Android ViewModel lifecycles
 * govern them.
 */
package com.valnezo.pnp.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel(definition = recipientsViewModelDefinition)

    viewModel(definition = requestFirstNameViewModelDefinition)

    viewModel(definition = verdictUpdatePlayerViewModelDefinition)

    viewModel(definition = mainActivityViewModelDefinition)

    viewModel(definition = ecomDetailsListViewModelDefinition)

    viewModel(definition = premiumDeeplinkViewModelDefinition)

    viewModel(definition = storeViewModelDefinition)

    viewModel(definition = checkPronunciationViewModelDefinition)

    viewModel(definition = choosePronunciationViewModelDefinition)

    viewModel(definition = scheduleCallViewModelDefinition)

    // A single definition shares one instance for the lifetime of the container, while the factory
    // below builds a fresh certificate downloader on every resolution.
    single(definition = analyticsFacadeDefinition)

    single(definition = logoutFromFirebaseDefinition)

    factory(definition = downloadRecipientCertificateDefinition)
}
