/*
 * Registers a navigation dialog destination that shows the create-account screen with its
 * dependencies taken from Koin. The destination wires the screen's close and call-to-action
 * callbacks to the app's nav controller.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import org.koin.compose.koinInject

fun NavGraphBuilder.kinderCreateAccountDialogDestination(scope: AppNavGraphScope) {
    // Callers must navigate with this exact route string.
    dialog("kinderCreateAccountDialog") {
        KinderCreateAccountScreen(
            getAssetUrls = koinInject<CachingGetAssetUrls>(),
            fetchWidgetList = koinInject<FetchWidgetList>(),
            callbacks = KinderCreateAccountNavigationCallbacks(
                onClose = { scope.navController.navigateUp() },
                onCtaClick = {
                    scope.navController.popBackStack()
                    KinderLandingPageComposeFragmentNavigation.navigate(scope.navController)
                }
            )
        )
    }
}
