/*
 * Registers the "conversationDetails" route: it reads a PersoId from the entry's bundle and shows
 * the details screen inside PnpTheme. It also builds navigation callbacks that capture the scope's
 * navController and mainActivityViewModel, so the screen can navigate, open upsell sheets, post
 * main-model events and open the web abuse form without holding those objects itself. If no
 * PersoId can be read, the themed content stays empty.
 */
package com.valnezo.pnp.ui.conversation.details.views

import android.os.Build
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.conversation.call.ConversationFragmentNavigation
import com.valnezo.pnp.ui.conversation.details.ConversationDetailsNavigationCallbacks
import com.valnezo.pnp.ui.conversation.utils.openReportAbuseFormInWeb
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.main.compose.StartDestination
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.conversationDetailsDestination(
    scope: AppNavGraphScope
) {
    composable("conversationDetails") { navBackStackEntry ->
        val navBundle = getNavBundle(navBackStackEntry)
        // API 33 added the typed getSerializable overload; older releases use the deprecated
        // untyped call with a safe cast, so a value of another type gives null instead of
        // throwing.
        val persoId = if (Build.VERSION.SDK_INT >= 33) {
            navBundle?.getSerializable("PERSO_ID", PersoId::class.java)
        } else {
            @Suppress("DEPRECATION")
            navBundle?.getSerializable("PERSO_ID") as? PersoId
        }
        // LocalContext can only be read during composition, so the context is captured here for
        // the report-abuse callback, which runs later outside composition.
        val context = LocalContext.current
        // Order matters in two callbacks: onTalkAgain pops back before posting
        // StartDestination.AiConversation, while onDeleteItemAndNavigateBack posts onDeleteItem
        // before popping.
        val navigationCallbacks = ConversationDetailsNavigationCallbacks(
            onStartCall = { persoId ->
                ConversationFragmentNavigation.navigate(scope.navController, persoId)
            },
            onTalkAgain = {
                scope.navController.navigateUp()
                scope.mainActivityViewModel.showStoreSection.postEvent(
                    StartDestination.AiConversation()
                )
            },
            onUnlockConversationFeatures = { perso ->
                val productIdentifiers = if (perso.accesses.orEmpty().contains(UserRole.ACCESS_MAGIC_PASS)) {
                    // A perso whose accesses include ACCESS_MAGIC_PASS is offered these two
                    // products; null accesses count as empty, so that perso falls to the
                    // three-product list below.
                    listOf("AICRDT01", "AICRDT02")
                } else {
                    listOf("SUB03", "AICRDT03", "AICRDT04")
                }
                UpsellBottomSheetDialogNavigation.navigate(
                    scope.navController,
                    productIdentifiers = productIdentifiers.map { PnpProductId(it) },
                    feature = StoreProductType.STORIES,
                    callerId = ""
                )
            },
            onDoneButtonPressed = { scope.navController.navigateUp() },
            onDeleteItemAndNavigateBack = {
                scope.mainActivityViewModel.onDeleteItem.postEvent()
                scope.navController.navigateUp()
            },
            onOpenReportAbuse = { openReportAbuseFormInWeb(context) },
            onGoBackToPerso = { scope.navController.navigateUp() })

        PnpTheme {
            // Returning from the PnpTheme lambda leaves a blank themed screen when the bundle had
            // no usable PersoId.
            if (persoId == null) return@PnpTheme
            ConversationDetailsScreenWrapper(
                persoId = persoId, navigationCallbacks = navigationCallbacks,
                mainModel = scope.mainActivityViewModel
            )
        }
    }
}
