/*
 * Defines how Koin creates the main activity's view model from fifteen collaborators in the
 * current scope. These cover user tags, login state, profile, e-commerce products and payments,
 * billing, video reporting, player actions, perso flattening, locale and analytics. Nothing is
 * read from the definition parameters, so callers need not pass any.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.ecommerce.ObserveEcomPayments
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.perso.FetchPlayerAction
import com.valnezo.pnp.data.perso.ReportVideoWatched
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ObserveUserInfoHeader
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * All fifteen arguments are positional, so reordering the constructor means reordering these
 * calls. Each get resolves its type in turn, left to right, and the first missing definition stops
 * creation.
 */
internal val MainActivityViewModelDefinition: Scope.(DefinitionParameters) -> MainActivityViewModel = {
    MainActivityViewModel(
        get<GetUserTags>(),
        get<SetUserTags>(),
        get<ObserveEcomProducts>(),
        get<GetProfile>(),
        get<ObserveIsUserLoggedIn>(),
        get<ObserveEcomPayments>(),
        get<ReportVideoWatched>(),
        get<BillingRepository>(),
        get<IsUserLoggedIn>(),
        get<ObserveUserInfoHeader>(),
        get<RefreshEcomProducts>(),
        get<FetchPlayerAction>(),
        get<FlattenPersoItem>(),
        get<GetLocale>(),
        get<AnalyticsFacade>()
    )
}
