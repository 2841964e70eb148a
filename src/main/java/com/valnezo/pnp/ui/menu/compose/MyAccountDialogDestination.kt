/*
 * Registers a dialog destination in the navigation graph that shows the account menu screen and
 * connects each menu action to a callback. The view model comes from Koin, and its state flow is
 * collected into Compose state that drives the screen. Most callbacks navigate by route through
 * the scope's nav controller. The help-center and app-review callbacks first run a coroutine on
 * the lifecycle owner's scope. Each lambda is wrapped in `remember`, keyed on the values it
 * captures, so it is rebuilt only when one of those values changes.
 */
package com.valnezo.pnp.ui.menu.compose

import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.services.RequestAppReview
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.shareApplication
import com.valnezo.pnp.ui.kidsCorner.KidsCornerNavigator
import com.valnezo.pnp.ui.menu.HelpCenterTarget
import com.valnezo.pnp.ui.menu.MyAccountViewModel
import com.valnezo.pnp.ui.menu.MyAccountViewState
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

fun NavGraphBuilder.myAccountDialogDestination(scope: AppNavGraphScope) {
    // The back-stack entry given to this block is kept, so the help-center callback can later
    // check whether the dialog is still on top.
    dialog("myAccountDialog") { navBackStackEntry ->
        val context = LocalContext.current
        val facade = koinInject<AnalyticsFacade>()
        val lifecycleOwner = LocalLifecycleOwner.current

        val viewModel: MyAccountViewModel = koinViewModel()
        // A new instance is built on every recomposition, but `collectAsState` uses only the first
        // one as its initial value and ignores the rest.
        val state = MyAccountViewState()
        val viewState = viewModel.observeState().collectAsState(state)

        val callbacks =
            MyAccountNavigationCallbacks(
                onNavigateUp = remember(scope) { { scope.navController.navigateUp() } },
                onEditProfile = remember(scope) { { scope.navController.navigateSafe("editProfileFragment") } },
                onKidsCorner =
                    remember(scope) {
                        { access ->
                            KidsCornerNavigator().navigate(access = access) {
                                // The navigator works out the route from `access`; this block only
                                // receives that route and navigates to it.
                                scope.navController.navigateSafe(it)
                            }
                        }
                    },
                onSubscriptionAndBilling =
                    remember(scope) {
                        { scope.navController.navigateSafe("subscriptionAndBilling") }
                    },
                onHelpCenter =
                    remember(lifecycleOwner, viewModel, scope, navBackStackEntry) {
                        {
                            // The coroutine runs on the lifecycle owner's scope rather than the
                            // composition, so it can finish the suspending lookup after
                            // recompositions. It is cancelled only when that lifecycle is
                            // destroyed.
                            lifecycleOwner.lifecycleScope.launch {
                                // Suspends until the view model picks a target; the result may be
                                // null.
                                val target = viewModel.resolveHelpCenterTarget()
                                // Ignore the result if the user already left this dialog
                                if (scope.navController.currentBackStackEntry?.id == navBackStackEntry.id) {
                                    when (target) {
                                        HelpCenterTarget.FAQ -> {
                                            scope.navController.navigateSafe("faq")
                                        }
                                        HelpCenterTarget.CHATBOT -> {
                                            scope.navController.navigateSafe("chatBotBottomSheetDialog")
                                        }
                                        // A null target means the lookup chose neither
                                        // destination, so nothing is opened.
                                        null -> Unit
                                    }
                                }
                            }
                        }
                    },
                onChangeAppLanguage =
                    remember(scope) { { scope.navController.navigateSafe("changeAppLanguageDialog") } },
                onRecipients = remember(scope) { { scope.navController.navigateSafe("recipientsFragment") } },
                onRequestFirstName =
                    remember(scope) {
                        { scope.navController.navigateSafe("request_first_name") }
                    },
                onRedeem = remember(scope) { { scope.navController.navigateSafe("redeemFragment") } },
                onSafetyNotice =
                    remember(scope) { { scope.navController.navigateSafe("safetyNoticeDialog") } },
                onAgeRequest = remember(scope) { { scope.navController.navigateSafe("ageRequest") } },
                onLoginMethod = remember(scope) { { scope.navController.navigateSafe("loginMethod") } },
                onRequestAppReview =
                    remember(lifecycleOwner, scope, viewModel, context) {
                        {
                            lifecycleOwner.lifecycleScope.launch {
                                // The review request suspends until it reports a
                                // `RequestAppReview.Result`, which decides whether the follow-up
                                // below runs.
                                val review = scope.requestAppReview()
                                // Only `REQUESTED` marks the upsell as shown and thanks the user;
                                // any other result leaves the upsell flag unchanged and shows
                                // nothing.
                                if (review == RequestAppReview.Result.REQUESTED) {
                                    // Recording `shown = true` happens before the toast, so the
                                    // flag is updated even if showing the toast fails.
                                    viewModel.updateMyCreationsUpSell(shown = true)
                                    Toast
                                        .makeText(
                                            context,
                                            R.string.general_thank_you_lbl,
                                            Toast.LENGTH_LONG,
                                        ).show()
                                }
                            }
                        }
                    },
                onShareApplication = remember(scope) { { shareApplication(scope.activity) } },
                onOpenWebPage = remember(context) { { context.openWebPage(it) } },
                onLogScreenView =
                    remember(facade) {
                        { screen ->
                            facade.logScreenView(screen, "myAccountDialog")
                        }
                    },
            )

        // Reading `.value` here subscribes this composable to the state, so each new emission from
        // the view model recomposes the screen with the same callbacks object.
        MyAccountScreen(viewState.value, callbacks)
    }
}
