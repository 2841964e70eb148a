/*
 * Registers the full-screen "marketingPage" dialog destination, which shows a themed marketing
 * landing page and routes every action taken on it. The destination reads a themeId from the
 * navigation bundle and checks it against a comma-separated allowlist from config. It then builds
 * a StoreByThemeViewModel keyed on that theme and draws MarketingBottomSheetView only once the
 * view state is Loaded. Local Compose state drives the error, trial-over and grouped-option
 * dialogs, and one audio player lives for as long as the destination stays composed. Item clicks
 * go through handleMarketingItemClicked, which maps the store folder to a product type and
 * dispatches on the kind of click.
 */
package com.valnezo.pnp.ui.store.compose.marketing

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findByName
import com.valnezo.pnp.repositories.ConfigRepository
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.composeHelpers.ErrorDialog
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.partnership.kinder.compose.KinderLandingPageComposeFragmentNavigation
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.store.MarketingPageViewState
import com.valnezo.pnp.ui.store.StoreByThemeViewModel
import com.valnezo.pnp.ui.store.compose.TrialOverDialogView
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.videoDetails.GroupedOptionDialogArgs
import com.valnezo.pnp.ui.store.videoDetails.GroupedOptionDialogView
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsBottomSheetFragmentNavigation
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.marketingPageDestination(scope: AppNavGraphScope) {

    // Turning off the platform default width lets the dialog span the full screen width, and
    // decorFitsSystemWindows = false lets its content draw behind the system bars.
    dialog(
        route = "marketingPage",
        dialogProperties = DialogProperties(
            usePlatformDefaultWidth = false, decorFitsSystemWindows = false
        )
    ) {
        // A missing bundle or a missing key both give an empty string, which the blank check below
        // treats as a bad request and closes the dialog.
        val themeId = it.getNavBundle()?.getString("themeId") ?: ""
        if (themeId.isBlank()) {
            scope.navController.navigateUp()
            return@dialog
        }

        val configRepository: ConfigRepository = koinInject()

        // A missing or non-String config value becomes an empty list, so every theme is then
        // rejected and the dialog closes.
        val promoLandingPages = configRepository
            .getConfigValue("promoLandingPages") as? String
        // For example, a config value "summer, xmas,, " parses to ["summer", "xmas"], because
        // entries are trimmed and empty ones dropped.
        val promoLandingPagesParsed = promoLandingPages?.split(",")
            ?.map { s -> s.trim() }
            ?.filter { s -> s.isNotEmpty() } ?: emptyList()
        // The match is exact and case-sensitive against the trimmed entries.
        if (!promoLandingPagesParsed.contains(themeId)) {
            scope.navController.navigateUp()
            return@dialog
        }

        // Without an activity nothing is drawn, but unlike the checks above the back stack is left
        // as it is.
        val activity = LocalActivity.current ?: return@dialog
        val context = LocalContext.current
        // The theme id is passed as a Koin parameter, so the view model is created for this theme.
        val model: StoreByThemeViewModel = koinViewModel(parameters = {
            parametersOf(themeId)
        })
        val mainActivityViewModel = scope.mainActivityViewModel

        // Get background color from config
        val backgroundColorJson = configRepository
            .getConfigValue("promoLandingPageBackgroundColor") as? String
        // For example, a config value {"summer":"#FFAA00"} with themeId "summer" gives that
        // colour. Malformed JSON, a missing key (optString returns "") or a string toColorInt
        // cannot parse all give null.
        val backgroundColor = backgroundColorJson?.let { json ->
            runCatching { JSONObject(json).optString(themeId) }.getOrNull()
                ?.takeIf { it.isNotEmpty() }
                ?.let { colorStr ->
                    runCatching {
                        Color(colorStr.toColorInt())
                    }.getOrNull()
                }
        }

        // remember keeps the same player instance across recompositions, so the effect below
        // releases the same player it set up.
        val player = remember { AndroidAudioPlayer() }

        // Keyed on Unit, so the listener is installed once on entering the composition and the
        // cleanup runs once on leaving it.
        DisposableEffect(Unit) {
            // When a preview finishes playing, the view model stops all call previews.
            player.setOnCompletionListener(model::stopAllCallPreviews)
            onDispose {
                // On leaving the composition the player gets the same stop callback through
                // doOnPause, and is then released.
                player.doOnPause(model::stopAllCallPreviews)
                player.release()
            }
        }

        // These stay as plain MutableState objects rather than delegated properties so that
        // handleMarketingItemClicked can be handed them and set them directly.
        val showTrialOverDialog = remember { mutableStateOf(false) }
        val showErrorDialog = remember { mutableStateOf(false) }


        // A non-null value shows GroupedOptionDialogView with those args, and setting it back to
        // null hides the dialog.
        var showGroupedOptionDialog: GroupedOptionDialogArgs? by remember { mutableStateOf(null) }

        // Collects for as long as the destination is composed. Null values are ignored, and each
        // non-null error raises the dialog before errorEvent.clear() is called.
        LaunchedEffect(key1 = Unit) {
            model.errorEvent.observeNotConsuming().collect {
                if (it != null) {
                    showErrorDialog.value = true
                    model.errorEvent.clear()
                }
            }
        }

        // The dismiss callback resets the flag, so the dialog goes away on the next recomposition.
        if (showErrorDialog.value) {
            ErrorDialog { showErrorDialog.value = false }
        }

        if (showTrialOverDialog.value) {
            // Opening the premium page first clears the flag, so the trial dialog does not stay
            // over the page it opens.
            TrialOverDialogView(
                dismiss = { showTrialOverDialog.value = false },
                openPremiumModal = {
                    showTrialOverDialog.value = false
                    scope.navController.navigateSafe("premiumPageFragment")
                },
            )
        }


        // Both branches make the same call. Because the parameter is the base Args type, the
        // function can be passed as ::navigateToForm where handleMarketingItemClicked expects a
        // NewPerso-only callback.
        fun navigateToForm(args: CreatePersoViewModel.Args) {
            when (args) {
                is CreatePersoViewModel.Args.NewPerso -> {
                    CreatePersoComposeFragment.navigate(scope.navController, args)
                }

                is CreatePersoViewModel.Args.NewPersoFromScenario -> {
                    CreatePersoComposeFragment.navigate(scope.navController, args)
                }
            }
        }

        // Shared by the grouped-option dialog, item clicks and the upsell request, so every upsell
        // from this page opens the same bottom sheet.
        fun navigateToUpsell(args: UpsellBottomSheetViewArgs) {
            UpsellBottomSheetDialogNavigation.navigate(scope.navController, args)
        }

        // Each callback clears the args before acting so the dialog closes first. openDetailsPage
        // also goes through navigateToForm, and the upsell callback keeps only the product ids and
        // scenario id.
        showGroupedOptionDialog?.let { groupedOptionDialogArgs ->
            GroupedOptionDialogView(
                groupedOptionDialogArgs,
                dismiss = { showGroupedOptionDialog = null },
                openForm = {
                    showGroupedOptionDialog = null
                    navigateToForm(it)
                },
                openDetailsPage = {
                    showGroupedOptionDialog = null
                    navigateToForm(it)
                },
                openUpsell = { ids, _, scenarioId, _, _ ->
                    showGroupedOptionDialog = null
                    navigateToUpsell(
                        UpsellBottomSheetViewArgs(ids, scenarioId, false, null)
                    )
                },
                mainActivityViewModel = mainActivityViewModel
            )
        }

        // The dialogs above are composed before this return, so they can still appear while the
        // page itself is loading or in any state other than Loaded.
        val viewState by model.marketingPageViewState.collectAsState()
        val viewStateValue = viewState as? MarketingPageViewState.Loaded
            ?: return@dialog
        // Item clicks capture the Loaded state of this composition, so storeFolderId, profile and
        // kinderBundleScenarioId come from the state shown when the click happens.
        MarketingBottomSheetView(
            onBack = {
                scope.navController.navigateUp()
            },
            widgetItems = viewStateValue.widgets,
            filters = emptyList(),
            groups = viewStateValue.groups,
            onItemClick = { onClick, buttonName, groupOnClick, groupCardOnClick ->
                handleMarketingItemClicked(
                    onClick = onClick,
                    buttonName = buttonName,
                    groupOnClick = groupOnClick,
                    groupCardOnClick = groupCardOnClick,
                    specifiedStoreFolder = viewStateValue.storeFolderId,
                    showTrialOverDialog = showTrialOverDialog,
                    showGroupedOptionDialog = { singleClick,
                                                groupClick,
                                                storeProductType,
                                                btnName,
                                                folder ->
                        showGroupedOptionDialog = GroupedOptionDialogArgs.forGroupedScenario(
                            singleClick,
                            groupClick,
                            storeProductType,
                            btnName,
                            folder,
                        )
                    },
                    showUpsell = { ids, _, scenarioId, _, _ ->
                        navigateToUpsell(
                            UpsellBottomSheetViewArgs(ids, scenarioId, false, null)
                        )
                    },
                    kinderBundleScenarioId = viewStateValue.kinderBundleScenarioId,
                    showError = showErrorDialog,
                    viewModel = model,
                    activity = activity,
                    navigateToKinderLandingPage = { prefill ->
                        KinderLandingPageComposeFragmentNavigation.navigate(
                            scope.navController,
                            prefill
                        )
                    },
                    navigateToForm = ::navigateToForm,
                    navigateToRefer5Friends = {
                        scope.navController.navigateSafe("refer5friends")
                    },
                    openVideoDetails = { scenarioId, storeFolderId, type, groupCardOnClick ->
                        VideoDetailsBottomSheetFragmentNavigation.navigate(
                            scope.navController,
                            scenarioId,
                            storeFolderId,
                            type,
                            groupCardOnClick,
                            themeId,
                        )
                    },
                    isUserLoggedIn = viewStateValue.profile != null,
                    profile = viewStateValue.profile,
                )
            },
            viewStateValue.profile?.firstName?.value ?: "",
            onSelect = { storyId ->
                mainActivityViewModel.logScenarioClicked(StoreProductType.VIDEO, storyId)
                player.stop()
                model.updateCurrentlyPlaying(storyId)
            },
            onOpenUrl = { url ->
                if (url.contains("openCart")) {
                    // For example, a URL ending "?openCart=SUB05" buys SUB05. When the text
                    // "openCart" appears in the URL but there is no such query parameter, SUB03 is
                    // bought.
                    val uri = url.toUri()
                    val productId = uri.getQueryParameter("openCart") ?: "SUB03"
                    mainActivityViewModel.purchase(
                        activity = scope.activity,
                        pnpProductId = PnpProductId(productId),
                        purchaseOrigin = "openCartWidget"
                    )
                } else {
                    val intent = scope.activity.intent
                    intent.data = url.replace("/rc", "/www").toUri()
                    // handleDeepLink returns false when no destination in the graph matches the
                    // intent.
                    val handled = scope.navController.handleDeepLink(intent)

                    // If the app cannot handle the link, it opens the same rewritten URL as a web
                    // page.
                    if (!handled) {
                        val webUri = intent.data
                        webUri?.toString()?.let { context.openWebPage(it) }
                    }
                }
            },
            onFilter = {
                // No filtering on the marketing page
            },
            onWidget = { widget ->
                if (widget.findByName("button_action").contains("openCart")) {
                    // The presence check above uses findByName, while the product id is read
                    // through findAttributeByName. If no openCart parameter is found, it falls
                    // back to SUB03.
                    val productId =
                        widget.findAttributeByName("button_action")
                            .toUri()
                            .getQueryParameter("openCart") ?: "SUB03"
                    // The widget's name is passed as the purchase origin, so purchases can be told
                    // apart by widget.
                    mainActivityViewModel.purchase(
                        activity = scope.activity,
                        pnpProductId = PnpProductId(productId),
                        purchaseOrigin = widget.name
                    )
                } else {
                    // The same rewrite and deep-link-or-browser fallback as in onOpenUrl, applied
                    // to the widget's button action.
                    val blankOrderUri = widget.findByName("button_action")
                        .replace("/rc", "/www")
                        .toUri()

                    val intent = scope.activity.intent
                    intent.data = blankOrderUri
                    // The intent written just above is tried against the navigation graph first.
                    val handled = scope.navController.handleDeepLink(intent)

                    if (!handled) {
                        // This reads the rewritten data back from the intent, so the browser gets
                        // the "/www" form of the URL.
                        val webUri = intent.data
                        webUri?.toString()?.let { context.openWebPage(it) }
                    }
                }
            },
            onUpsellRequested = {
                val ids =
                    if (it) listOf("AICRDT01", "AICRDT02").map(::PnpProductId)
                    else listOf("SUB03").map(::PnpProductId)
                navigateToUpsell(
                    UpsellBottomSheetViewArgs(
                        ids = ids
                    )
                )
            },
            assetsUrl = viewStateValue.assetsUrl,
            profile = viewStateValue.profile,
            confirmationProducts = viewStateValue.products,
            false,
            showGlobalError = viewStateValue.showGlobalError,
            pageBackgroundColor = backgroundColor,
            bannerWidgets = viewStateValue.bannerWidgets,
        )
    }
}

/**
 * Routes a click on a marketing page item to the matching dialog, upsell or navigation.
 */
private fun handleMarketingItemClicked(
    onClick: StoreItem.OnClick,
    buttonName: String,
    groupOnClick: StoreItem.OnClick?,
    groupCardOnClick: StoreItem.OnClick?,
    specifiedStoreFolder: StoreFolderId?,
    showTrialOverDialog: MutableState<Boolean>,
    showGroupedOptionDialog: (StoreItem.OnClick, StoreItem.OnClick, StoreProductType, String, String) -> Unit,
    showUpsell: (List<PnpProductId>, Int, ScenarioId?, StoreProductType, String) -> Unit,
    kinderBundleScenarioId: ScenarioId?,
    showError: MutableState<Boolean>,
    viewModel: StoreByThemeViewModel,
    activity: Activity,
    navigateToKinderLandingPage: (Boolean) -> Unit,
    navigateToForm: (CreatePersoViewModel.Args.NewPerso) -> Unit,
    navigateToRefer5Friends: () -> Unit,
    openVideoDetails: (ScenarioId, String, StoreProductType, StoreItem.OnClick.OpenDetails?) -> Unit,
    isUserLoggedIn: Boolean,
    profile: ProfileDto?,
) {
    // For example, "call_new" and "call" both map to CALL. A null folder or any unlisted folder
    // falls back to VIDEO.
    val type = when (specifiedStoreFolder?.value) {
        "call_new", "call" -> StoreProductType.CALL
        "story" -> StoreProductType.STORIES
        "video" -> StoreProductType.VIDEO
        "conversation" -> StoreProductType.CONVERSATION
        else -> StoreProductType.VIDEO
    }

    // Each pair holds the string resource ids for the "get one" and "get all" buttons. Only the
    // second one is passed on, to showUpsell.
    val buttonTitles = when (type) {
        StoreProductType.VIDEO,
        StoreProductType.DRAFT,
        StoreProductType.STORIES,
        StoreProductType.CONVERSATION ->
            R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn

        StoreProductType.CALL ->
            R.string.mobilecallstore_getone_btn to R.string.mobilecallstore_getall_btn

        StoreProductType.VIDEO_CALL ->
            R.string.mobilevideocallstore_getone_btn to R.string.mobilevideocallstore_getall_btn
    }

    // DoNothing, OpenEmailAddressDialog, ShowPreview and ShowOptionModal are accepted here but
    // have no effect on this page.
    when (onClick) {
        StoreItem.OnClick.DoNothing -> Unit

        is StoreItem.OnClick.OpenBuyOptions -> {
            // The shared static analytics field is set before the upsell opens, so a purchase made
            // from the upsell is reported under this screen name.
            MainActivity.onPurchaseFinishedAnalytics.screenName = "MainParentFragment.OpenBuyOptions"
            showUpsell(onClick.pnpProductIds, buttonTitles.second, onClick.scenarioId, type, buttonName)
        }

        is StoreItem.OnClick.BuyNow -> {
            // The trailing lambda sets the shared error flag, which shows the ErrorDialog composed
            // in the destination.
            viewModel.buy(activity, onClick.pnpProductId, "buy_now", onClick.scenarioId) {
                showError.value = true
            }
        }

        is StoreItem.OnClick.OpenEmailAddressDialog -> Unit

        is StoreItem.OnClick.OpenForm -> {
            // Grouped items take priority: the option dialog opens instead of the form, and the
            // folder falls back to "video" when none is set.
            if (groupOnClick != null) {
                showGroupedOptionDialog(
                    onClick,
                    groupOnClick,
                    type,
                    buttonName,
                    specifiedStoreFolder?.value ?: "video"
                )
                return
            }
            // For the Kinder bundle scenario, only a logged-in user without the ANONYMOUS role
            // goes straight to the form. Anonymous or logged-out users get the Kinder landing page
            // with prefill set to true, and this branch does not log the click.
            if (onClick.args.scenario == kinderBundleScenarioId) {
                if (isUserLoggedIn) {
                    if (profile?.accesses?.contains(UserRole.ANONYMOUS) == true) {
                        navigateToKinderLandingPage(true)
                        return
                    }
                    navigateToForm(onClick.args)
                    return
                }
                navigateToKinderLandingPage(true)
                return
            }
            // The click is logged with the folder-derived type before navigating, and only for
            // forms that are neither grouped nor the Kinder bundle.
            viewModel.logScenarioClicked(type, onClick.args.scenario)
            navigateToForm(onClick.args)
        }

        is StoreItem.OnClick.OpenTrialOverDialog -> {
            // Setting the shared flag shows TrialOverDialogView on the next recomposition of the
            // destination.
            showTrialOverDialog.value = true
        }

        is StoreItem.OnClick.ShowPreview -> Unit

        is StoreItem.OnClick.OpenDetails -> {
            // The group card click is forwarded only when it is also OpenDetails; any other kind,
            // or null, becomes null.
            openVideoDetails(
                onClick.scenarioId,
                specifiedStoreFolder?.value ?: "video",
                type,
                groupCardOnClick as? StoreItem.OnClick.OpenDetails
            )
        }

        is StoreItem.OnClick.Referral -> navigateToRefer5Friends()

        is StoreItem.OnClick.ShowOptionModal -> Unit

        is StoreItem.OnClick.OpenBuyOptionsWithoutId -> {
            // This uses the same static field as OpenBuyOptions but a different screen name. No
            // scenario id is passed to the upsell.
            MainActivity.onPurchaseFinishedAnalytics.screenName =
                "MainParentFragment.OpenBuyOptionsWithoutId"
            showUpsell(onClick.pnpProductIds, buttonTitles.second, null, type, buttonName)
        }
    }
}
