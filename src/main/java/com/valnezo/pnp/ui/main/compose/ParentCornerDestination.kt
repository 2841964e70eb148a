/*
 * Registers the parent corner screen in a Compose navigation graph and builds the callbacks that
 * screen uses. When the destination is entered, it works out a start destination once, either from
 * the entry's nav bundle or from the activity intent's data through MainDeepLinkDelegate, and then
 * renders MainParentScreen inside PnpTheme. parentCornerCallbacks maps each screen action to a
 * navigation on the scope's navController, an activity helper or a purchase on a view model.
 * Widget and cart URLs go through followInAppLink, which tries the nav graph first, then an in-app
 * purchase, and then the browser.
 */
package com.valnezo.pnp.ui.main.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.DraftId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.findByName
import com.valnezo.pnp.repositories.LocaleRepository
import com.valnezo.pnp.services.RequestAppReview
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.openHelpCenter
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodNavigation
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.addOneSignalEventTrigger
import com.valnezo.pnp.ui.helpers.maybeShowDisclaimer
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openPlayStoreSubscriptionsGeneral
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.home.compose.JourneyRecipientPickerNavigation
import com.valnezo.pnp.ui.kidsCorner.KidsCornerNavigator
import com.valnezo.pnp.ui.main.DeepLinkCart
import com.valnezo.pnp.ui.main.MainDeepLinkDelegate
import com.valnezo.pnp.ui.main.MainParentViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.partnership.kinder.compose.KinderLandingPageComposeFragmentNavigation
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.premium.passRequired.PassRequiredNavigation
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialogNavigation
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsBottomSheetFragmentNavigation
import com.valnezo.pnp.ui.themes.PnpTheme
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Registers the parent corner home destination, reachable through the parent corner and home deep links.
 */
fun NavGraphBuilder.parentCornerDestination(scope: AppNavGraphScope) {
    // The route answers to both parent corner and home deep link patterns. Each pattern becomes
    // its own navDeepLink, in the order of the concatenated lists.
    composable(
        "parentCorner",
        deepLinks = buildList {
            (DeepLinks.parentCornerLinks + DeepLinks.homeLinks).forEach { link ->
                add(navDeepLink { uriPattern = link })
            }
        }
    ) { backStackEntry ->
        val context = LocalContext.current
        // rememberSaveable keeps this flag across activity recreation and saved state restore.
        // When the plain remember below runs again after a rotation, it sees true and does not
        // replay the start destination.
        val afterFirstComposition = rememberSaveable { mutableStateOf(false) }
        // Computed once per composition lifetime. The result is either a StartDestination or null,
        // and MainParentScreen gets whichever value came out of the first composition.
        val triggeredStartDestination = remember {
            // The start destination is only consumed once; after that the screen starts without one.
            if (afterFirstComposition.value) {
                // This case is reached after recreation. For example, a rotation restores the flag
                // as true, so the screen restarts with no start destination.
                null
            } else {
                // The value in the bundle wins. The intent data is only looked at when there is no
                // bundle or when the bundle gives null for "startDestination".
                backStackEntry.getNavBundle()?.let { navBundle ->
                    val startDestination = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // API 33 and later use the typed getSerializable overload. Older versions
                        // fall back to the deprecated untyped call, where as? turns a value of the
                        // wrong type into null instead of throwing.
                        navBundle.getSerializable("startDestination", StartDestination::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        navBundle.getSerializable("startDestination") as? StartDestination
                    }
                    // This can be null, which lets the elvis below fall through to the activity
                    // intent's data URI.
                    startDestination
                } ?: scope.activity.intent?.data?.let { uri ->
                    val mainDeepLinkDelegate = MainDeepLinkDelegate()
                    // Turns the launching URI into a destination. The optional "openCart" string
                    // from the same nav bundle is passed along with it. The result may also be
                    // null, and then the screen opens without a start destination.
                    mainDeepLinkDelegate.createDestination(
                        uri,
                        backStackEntry.getNavBundle()?.getString("openCart")
                    )
                }
            }
        }
        // Runs once, after the first composition has been applied, so the remember block above has
        // already read false. The flag is set afterwards so that later recreations skip the start
        // destination.
        LaunchedEffect(Unit) {
            afterFirstComposition.value = true
        }
        // The saved state handle lets other screens send results back to this entry under string
        // keys.
        val savedStateHandle = backStackEntry.savedStateHandle
        // The Observer is remembered with scope as its key, so each recomposition passes the same
        // instance. LiveData ignores a repeated observe call with the same owner and observer, so
        // the observer is added only once. Using backStackEntry as the owner ties the observation
        // to this entry's lifecycle.
        savedStateHandle.getLiveData<Boolean>("OPEN_VIDEO_DETAILS_FOR_RESULTS").observe(backStackEntry, remember(scope) {
            Observer { shouldOpenVideoDetails ->
                if (shouldOpenVideoDetails) {
                    // Only a true value posts the dialogs event on the activity view model. False
                    // or a missing result does nothing.
                    scope.mainActivityViewModel.triggerDialogsFlow.postEvent()
                }
            }
        })
        savedStateHandle.remove<Boolean>("OPEN_VIDEO_DETAILS_FOR_RESULTS")
        // The lifecycle is captured here and checked only when requestAppReview is called, so the
        // check reflects the state at that moment.
        val lifecycle = backStackEntry.lifecycle
        val parentModel = koinViewModel<MainParentViewModel>()
        val localeRepository = koinInject<LocaleRepository>()
        val localeManager = koinInject<LocaleManager>()
        PnpTheme {
            // Language and locales are passed as lambdas, so the current values are read when the
            // locale picker is shown, not when the screen is composed.
            MainParentScreen(
                startDestination = triggeredStartDestination,
                callbacks = scope.parentCornerCallbacks(
                    context = context,
                    parentModel = parentModel,
                    currentLanguage = localeManager::getLanguage,
                    locales = { localeRepository.locales.value },
                    isResumed = { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) },
                ),
                blueBarDismissed = scope.activity.wasBlueBarDismissed,
                chatBotViewModel = scope.chatBotViewModel,
                mainActivityViewModel = scope.mainActivityViewModel,
                parentModel = parentModel,
            )
        }
    }
}

/**
 * Every callback reads navController, activity and mainActivityViewModel from the scope at the
 * time it is called. Most actions navigate to a string route with navigateSafe or go through a
 * per-feature navigation object. Widget and URL actions replace each "/rc" in the link with "/www"
 * before handing it to followInAppLink.
 */
fun AppNavGraphScope.parentCornerCallbacks(
    context: Context,
    parentModel: MainParentViewModel,
    currentLanguage: () -> String,
    locales: () -> List<LocaleInfoDto>,
    isResumed: () -> Boolean,
): MainScreenWrapperCallbacks = MainScreenWrapperCallbacks(
    onAccountClicked = { navController.navigateSafe("myAccountDialog") },
    onShowGoodiesPackClicked = { route ->
        navController.navigate(route)
    },
    onShowContextualTutoClicked = { itemVideoUrl ->
        navController.navigateSafe(
            "videoPlayerDialog",
            bundleOf(
                "ItemVideo" to VideoUrl(itemVideoUrl),
                "ItemPreview" to null,
                "VideoType" to null,
                "VideoTitle" to null,
                "PlayWhenReady" to true,
            ),
        )
    },
    onBlockingPurchaseRequested = { navController.navigateSafe("blockingBackStream") },
    onGoPremiumClicked = { navController.navigateSafe("premiumPageFragment") },
    onPremiumVideoClicked = { navController.navigateSafe("premiumVideoUpSellDialog") },
    onReferFriendClicked = { navController.navigateSafe("refer5friends") },
    onClaimRewardClicked = {
        navController.navigateSafe(
            "kinderCompleteModal",
            bundleOf(
                "FROM_MY_CREATION" to false,
                "SHOW_EMAIL_INPUT" to false,
            ),
        )
    },
    onTrialVideoClicked = { premium ->
        KinderLandingPageComposeFragmentNavigation.navigate(navController, premium)
    },
    onLoginSkipClicked = {
        LoginMethodNavigation.navigateAndBlockGoingBack(navController)
    },
    onVideoOptionClicked = { access ->
        KidsCornerNavigator().navigate(access = access) { deepLink ->
            navController.navigateSafe(deepLink)
        }
    },
    onKidsSelfServeSplashContinue = {
        KinderLandingPageComposeFragmentNavigation.navigate(navController)
    },
    onShowLocalePicker = {
        maybeShowDisclaimer(navController, locales(), currentLanguage())
    },
    openMyCreationDetails = { info ->
        MyCreationFlowNavigation.openDetails(navController, info)
    },
    navigateToPassRequired = { theme, thematic ->
        PassRequiredNavigation.navigate(navController, theme, thematic)
    },
    navigateToCreatePersoFromTheme = { args ->
        when (args) {
            is CreatePersoViewModel.Args.NewPerso -> CreatePersoComposeFragment.navigate(navController, args)
            is CreatePersoViewModel.Args.NewPersoFromScenario -> CreatePersoComposeFragment.navigate(navController, args)
        }
    },
    openProductsUpSellModalFromArgs = { args ->
        UpsellBottomSheetDialogNavigation.navigate(navController, args)
    },
    openProductsUpSellModalFromDetails = { products, storeType, origineAction, subscription ->
        UpsellBottomSheetDialogNavigation.navigate(
            navController,
            products,
            storeType,
            origineAction,
            subscription,
        )
    },
    navigateToVideoDetails = { args ->
        VideoDetailsBottomSheetFragmentNavigation.navigate(
            navController,
            args.scenarioId,
            args.folderId,
            args.storeType,
            args.groupCardOnClick,
            args.themeId,
            args.journeyStep,
        )
    },
    redoPersoAtStep = { draft, step ->
        CreatePersoComposeFragment.navigate(
            navController,
            CreatePersoViewModel.Args.NewPersoFromScenario(
                scenarioId = ScenarioId(draft.scenario_id),
                storeType = step,
                false,
                locale = draft.locale,
                draftId = DraftId(draft.id),
                data = draft.data_,
                thumbnailUrl = ImageUrl(draft.thumbnail_url),
                title = draft.title,
            ),
        )
    },
    openChatBotBottomSheet = { navController.navigateSafe("chatBotBottomSheetDialog") },
    onTriggerOneSignalEvent = { addOneSignalEventTrigger("capture_email_event") },
    onMarkBannerDismissed = { activity.wasBlueBarDismissed = true },
    onWidgetFollowed = { widget ->
        val uri = Uri.parse(widget.findByName("button_action").replace("/rc", "/www"))
        followInAppLink(uri, widget.name, context::openWebPage)
    },
    onUrlFollowed = { openUrl ->
        val uri = Uri.parse(openUrl.replace("/rc", "/www"))
        followInAppLink(uri, "openCartWidget", context::openWebPage)
    },
    onReloadMyCreations = { _ ->
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.run {
            // Clearing the task drops the current back stack, so the app starts again from its
            // launch activity. The reload argument is ignored. If the package has no launch
            // intent, the safe call skips the restart.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(this)
        }
    },
    onDeleteProduct = { product, onDeleted ->
        activity.showDeleteConfirmationDialog(product, onDelete = onDeleted)
    },
    showVolleyError = { error ->
        activity.showError(error)
    },
    requestAppReview = {
        if (isResumed()) {
            // Returns true only when the review service reports REQUESTED. Any other result counts
            // as not shown.
            requestAppReview() == RequestAppReview.Result.REQUESTED
        } else {
            // When the entry is not at least RESUMED, the review service is never called, so no
            // prompt appears over a paused or hidden screen.
            false
        }
    },
    onNavigateToFAQ = { activity.openHelpCenter() },
    restartActivity = {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.run {
            // This is the same relaunch as onReloadMyCreations. It also does nothing when
            // getLaunchIntentForPackage returns null.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(this)
        }
    },
    openSubscriptionSettings = { context.openPlayStoreSubscriptionsGeneral() },
    purchaseCartItem = { productId ->
        parentModel.openCart(activity, productId)
    },
    purchaseGoPremium = {
        mainActivityViewModel.purchase(activity, PnpProductId("SUB03"), "journeyGoPremium")
    },
    openFromScenarioTab = { scenarioId ->
        CreatePersoComposeFragment.navigate(
            navController,
            CreatePersoViewModel.Args.NewPersoFromScenario(
                scenarioId = scenarioId,
                storeType = StoreProductType.VIDEO,
                false,
            ),
        )
    },
    openParentJourneyStepDestination = { formId, id, onlyInputs ->
        CreatePersoComposeFragment.navigate(navController, formId, id, onlyInputs)
    },
    openPersoJourneyFromScratch = { formId, recipientId, journeyStep, prefill ->
        CreatePersoComposeFragment.navigate(
            navController,
            CreatePersoViewModel.Args.UpdateJourney(
                formId,
                recipientId,
                journeyStep,
                HashMap(prefill),
            ),
        )
    },
    openParentsJourneyRecipientPicker = { registeredIds, index ->
        JourneyRecipientPickerNavigation.navigate(navController, registeredIds, index)
    },
    openPronunciationDialog = { nameLabel, originalSpelling, callbackRequestKey ->
        ChoosePronunciationDialogNavigation.navigate(
            navController,
            nameLabel,
            originalSpelling,
            callbackRequestKey,
        )
    },
)

/**
 * Follows a link inside the app: the nav graph deep link is tried first, then product links start a
 * purchase, and anything else is handed to [openInBrowser].
 */
private fun AppNavGraphScope.followInAppLink(
    link: Uri,
    source: String,
    openInBrowser: (String) -> Unit,
) {
    // The link and its source are written into the activity intent first, because handleDeepLink
    // reads that same intent. If this call were removed, the nav graph would see whatever data
    // launched the activity instead of the link.
    DeepLinkCart.prepare(activity.intent, link, source)
    // Returns true when a destination in the graph matches the prepared intent. In that case no
    // purchase and no browser fallback happen.
    if (navController.handleDeepLink(activity.intent)) {
        return
    }
    // Gives null for links that carry no product. Those links skip the purchase branch and go to
    // the browser.
    val inAppPurchaseProductId = DeepLinkCart.productIn(link)
    if (inAppPurchaseProductId != null) {
        // The intent is flagged as handled before the purchase starts. The purchase is tagged with
        // the caller's source, such as the widget name or "openCartWidget".
        DeepLinkCart.markHandled(activity.intent)
        mainActivityViewModel.purchase(activity, inAppPurchaseProductId, source)
        return
    }
    // Last fallback: the whole link, already rewritten by the caller, goes to openInBrowser, which
    // is context::openWebPage in both callers.
    openInBrowser(link.toString())
}
