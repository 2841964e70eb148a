/*
 * Builds a KinderPagesViewModel for Koin from sixteen dependencies resolved from the scope. They
 * cover asset URLs, locale, login and flattening state, personalisation items, user registration,
 * tags, profile, a disable config and a widget list fetch.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KinderPagesViewModelDefinition :
    (Scope, DefinitionParameters) -> KinderPagesViewModel {
    /**
     * Nothing comes from definition parameters, so every one of these types must already be
     * registered. A single missing one stops the view model from being created.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = KinderPagesViewModel(
        cachingGetAssetUrls = scope.get(),
        localeManager = scope.get(),
        urlMapper = scope.get(),
        observeIsUserLoggedIn = scope.get(),
        observeFlatteningCompleted = scope.get(),
        observePromptMarketingEmail = scope.get(),
        flattenPersoItem = scope.get(),
        getAndUpdatePersoItem = scope.get(),
        getPersoItem = scope.get(),
        registerUser = scope.get(),
        setUserTags = scope.get(),
        getUserTags = scope.get(),
        getProfile = scope.get(),
        updateProfile = scope.get(),
        getKinderDisableConfig = scope.get(),
        fetchWidgetList = scope.get()
    )
}
