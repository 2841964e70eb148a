package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.auth.loginMethod.FacebookLoginExplanationViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.menu.activities.ActivitiesViewModel
import com.valnezo.pnp.ui.menu.recipients.RecipientsViewModel
import com.valnezo.pnp.ui.menu.requestfirstname.RequestFirstNameViewModel
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerViewModel
import com.valnezo.pnp.ui.premium.deeplinks.PremiumDeeplinkViewModel
import com.valnezo.pnp.ui.premium.passModal.EcomDetailsListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers each screen's ViewModel with Koin. The ViewModel store keeps one instance per owner,
 * and the definition runs only when that owner has no instance yet.
 */
val viewModelModule = module {
    // Passing `it` forwards the caller's parameters; definitions that take none ignore them.
    viewModel<MainActivityViewModel> { MainActivityViewModelDefinition.invoke(this, it) }
    viewModel<FacebookLoginExplanationViewModel> { FacebookLoginExplanationViewModelDefinition.invoke(this, it) }
    viewModel<EcomDetailsListViewModel> { EcomDetailsListViewModelDefinition.invoke(this, it) }
    viewModel<RequestFirstNameViewModel> { RequestFirstNameViewModelDefinition.invoke(this, it) }
    viewModel<AudioPlayerViewModel> { AudioPlayerViewModelDefinition.invoke(this, it) }
    viewModel<PremiumDeeplinkViewModel> { PremiumDeeplinkViewModelDefinition.invoke(this, it) }
    viewModel<RecipientsViewModel> { RecipientsViewModelDefinition.invoke(this, it) }
    viewModel<ActivitiesViewModel> { ActivitiesViewModelDefinition.invoke(this, it) }
}
