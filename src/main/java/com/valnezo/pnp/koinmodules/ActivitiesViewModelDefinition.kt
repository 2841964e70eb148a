/*
 * Builds the activities view model for Koin from six dependencies in the calling scope, one of
 * them the Android Context, and ignores the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import android.content.Context
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.download.DownloadActivity
import com.valnezo.pnp.ui.menu.activities.ActivitiesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each get call resolves its type from the scope and throws if no definition exists, so the
 * constructor is not reached with a missing argument.
 */
internal val ActivitiesViewModelDefinition: Scope.(DefinitionParameters) -> ActivitiesViewModel = {
    ActivitiesViewModel(
        context = get<Context>(),
        localeManager = get<LocaleManager>(),
        getUserProfile = get<GetProfile>(),
        isUserLoggedIn = get<IsUserLoggedIn>(),
        downloadActivity =get<DownloadActivity>(),
        getAssetUrls = get<CachingGetAssetUrls>()
    )
}
