/*
 * Adds a "kinderDetails" composable route that reads a PersoDetails stored under "PERSO_DETAILS"
 * and shows KinderDetailsScreenWrapper for its persoId. The value is looked up first in the back
 * stack entry's arguments and otherwise in pendingNavArgs, keyed by the destination route. Each
 * screen action in KinderDetailsNavigationCallbacks maps onto the navController, the main activity
 * view model or the context.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.conversation.utils.openReportAbuseFormInWeb
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.pendingNavArgs
import com.valnezo.pnp.ui.navigation.AppNavGraphScope

/**
 * Registers the kinder details route.
 */
fun NavGraphBuilder.kinderDetailsDestination(scope: AppNavGraphScope) {
    composable("kinderDetails") { backStackEntry ->
        val context = LocalContext.current
        // The elvis falls back to pendingNavArgs when the arguments bundle is missing or lacks the
        // key, because getSerializable then yields null.
        val details: PersoDetails? = backStackEntry.arguments
            ?.let { bundle -> 
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed overload. Older releases use the untyped call
                    // with a safe cast, so a value of the wrong type becomes null instead of
                    // throwing.
                    bundle.getSerializable("PERSO_DETAILS", PersoDetails::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("PERSO_DETAILS") as? PersoDetails
                }
            }
            ?: backStackEntry.destination.route?.let { route -> pendingNavArgs[route] }?.let { bundle ->
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("PERSO_DETAILS", PersoDetails::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("PERSO_DETAILS") as? PersoDetails
                }
            }
        // When no details resolve, the lambda returns before emitting any UI, so the route shows
        // nothing.
        val persoId = details?.persoId ?: return@composable
        // The delete action posts onDeleteItem before navigateUp, so the event is queued before
        // the screen leaves the back stack.
        KinderDetailsScreenWrapper(
            persoId = persoId,
            callbacks = KinderDetailsNavigationCallbacks(
                onNavigateUp = { scope.navController.navigateUp() },
                onShowCreateAccountDialog = {
                    scope.navController.navigateSafe("kinderCreateAccountDialog")
                },
                onNavigateToKinderLandingPage = {
                    KinderLandingPageComposeFragmentNavigation.navigate(scope.navController)
                },
                onDeleteItemAndNavigateBack = {
                    scope.mainActivityViewModel.onDeleteItem.postEvent()
                    scope.navController.navigateUp()
                },
                onReportAbuse = {
                    context.openReportAbuseFormInWeb()
                },
            )
        )
    }
}
