/*
 * Renders the store page for one folder. It either shows a card list built from the loaded store
 * state, or a centered spinner until that state loads. It keeps an audio player and an ExoPlayer
 * for the page's lifetime and subscribes to event streams from the folder's StoreViewModel and the
 * shared MainActivityViewModel. Dialogs (error, trial over, grouped options, marketing sheet) are
 * driven by remembered state flags that callbacks set and dismissals clear. Card taps from both
 * the marketing sheet and the list go through handleStoreItemClicked, which maps the folder to a
 * product type and button labels and then dispatches on the kind of click.
 */
package com.valnezo.pnp.ui.store.compose

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.exoplayer.ExoPlayer
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.composeHelpers.ErrorDialog
import com.valnezo.pnp.ui.helpers.groupByConsecutiveGroups
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.store.MarketingPageViewState
import com.valnezo.pnp.ui.store.StoreViewModel
import com.valnezo.pnp.ui.store.StoreViewState
import com.valnezo.pnp.ui.store.compose.cardsList.StoreItemListView
import com.valnezo.pnp.ui.store.compose.marketing.MarketingBottomSheetView
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.videoDetails.GroupedOptionDialogArgs
import com.valnezo.pnp.ui.store.videoDetails.GroupedOptionDialogView
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsBottomSheetViewArgs
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * Only these folder ids pass their mapped product type to the list as selectedFolder; any other id
 * passes null. For example, "call_new" gives CALL, and an unlisted id gives null even though it
 * maps to VIDEO_CALL below.
 */
private val TYPED_STORE_FOLDERS = setOf("video", "call", "call_new", "story", "conversation")

/**
 * The default view model is requested from Koin with folderId.value as its key, so each folder id
 * gets its own StoreViewModel instance in the owner's store instead of sharing one.
 */
@Suppress("LongParameterList", "CyclomaticComplexMethod", "LongMethod")
@Composable
fun StorePageContent(
    folderId: StoreFolderId,
    isUserLoggedIn: Boolean,
    onNavigate: (String) -> Unit,
    onNavigateToBlockingStream: () -> Unit,
    onPlayVideo: (String) -> Unit,
    onBlueBarCaptureEmail: () -> Unit,
    hideBlueBar: Boolean,
    onBlueBarDismissed: () -> Unit,
    onHeroWidgetClicked: (WidgetDto) -> Unit,
    onWidgetCtaClicked: (String) -> Unit,
    onLanguageSwitched: (String) -> Unit,
    navigateToForm: (CreatePersoViewModel.Args) -> Unit,
    navigateToKinderLandingPage: (deeplink: Boolean) -> Unit,
    navigateToPremium: () -> Unit,
    navigateToUpsell: (UpsellBottomSheetViewArgs) -> Unit,
    navigateToVideoDetails: (VideoDetailsBottomSheetViewArgs) -> Unit,
    navigateToRefer5Friends: () -> Unit,
    onShowError: (UserError) -> Unit,
    mainModel: MainActivityViewModel,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    model: StoreViewModel = koinViewModel(key = folderId.value, parameters = { parametersOf(folderId) }),
) {
    val context = LocalContext.current
    // Both players are remembered, so recompositions reuse the same instances; they are released
    // only in the DisposableEffect below.
    val player = remember { AndroidAudioPlayer() }
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // Without a hosting Activity the composable emits nothing and sets up no effects. The activity
    // is needed later by viewModel.buy for BuyNow clicks.
    val activity = LocalActivity.current ?: return

    // Keyed on Unit, so the listener is set once while this content is in composition. On dispose,
    // the audio player stops and the playing marker is cleared so no card stays marked as playing
    // after leaving. Both players built above are released here.
    DisposableEffect(Unit) {
        // When a clip finishes on its own, the playing marker is cleared so the card returns to
        // its idle state. Stopping through a tap is handled by the playAudio callbacks instead.
        player.setOnCompletionListener { model.updateCurrentlyPlaying(null) }
        onDispose {
            player.stop()
            player.release()
            model.updateCurrentlyPlaying(null)
            exoPlayer.release()
        }
    }

    LaunchedEffect(Unit) {
        // Each error from the view model is first handed to the host through onShowError, and only
        // then is back navigation unlocked on the model.
        model.errorEvent.observeNotConsuming().collect { userError ->
            onShowError(userError)
            model.unlockBackNavigation()
        }
    }

    LaunchedEffect(Unit) {
        // A subscription event from the main model hides the blue bar through the host callback
        // and asks the store model to rebuild its bar message.
        mainModel.onSubscribed.observeNotConsuming().collect {
            onBlueBarDismissed()
            model.invalidateBarMessage()
        }
    }

    LaunchedEffect(Unit) {
        // The event carries no widgets itself. mainModel.widgets is read at the moment each event
        // arrives and pushed into this store's widget sections.
        mainModel.updateWidgets.observeNotConsuming().collect {
            model.updateWidgetSections(mainModel.widgets)
        }
    }

    LaunchedEffect(Unit) {
        // The filter value emitted by the main model is applied to this store exactly as a user
        // filter tap would be.
        mainModel.applyChristmasEveFilter.observeNotConsuming().collect {
            model.applyFilter(it)
        }
    }

    LaunchedEffect(Unit) {
        // observeTrialExpires is started inside the same effect before the trialState collection
        // begins, so it runs once each time this content enters composition. Each trial state
        // emission then dismisses the blue bar and rebuilds its message, like a subscription event
        // does.
        model.observeTrialExpires()
        model.trialState.observeNotConsuming().collect {
            onBlueBarDismissed()
            model.invalidateBarMessage()
        }
    }

    // Page-level dialog flags. They survive recomposition and are shared with
    // handleStoreItemClicked, which flips them to open dialogs.
    val showMarketingBottomSheet = remember { mutableStateOf(false) }
    val showTrialOverDialog = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    // A non-null value both opens GroupedOptionDialogView and supplies its arguments; setting it
    // back to null closes it.
    val groupedOptionArgs = remember { mutableStateOf<GroupedOptionDialogArgs?>(null) }

    // The as? casts turn every non-Loaded state into null. The marketing sheet and the list
    // therefore treat loading and any other state alike, as "nothing to show".
    val marketingData = (model.marketingPageViewState.collectAsState().value as? MarketingPageViewState.Loaded)
    val storeViewData = (model.storeState.collectAsState().value as? StoreViewState.Loaded)
    val bannerWidgetState = model.bannerWidgetState.collectAsState()
    val blueBarState = model.blueBarState.collectAsState()
    // Unlike the other flows, hero widgets are collected with lifecycle awareness, so collection
    // pauses while the lifecycle is below its started state.
    val heroWidgets = model.heroWidgetsState.collectAsStateWithLifecycle()

    // Keyed on the loaded marketing data: whenever it changes to a non-null value, the sheet flag
    // is raised again, reopening the sheet even if the user dismissed an earlier one.
    LaunchedEffect(marketingData) {
        if (marketingData != null) {
            showMarketingBottomSheet.value = true
        }
    }

    // Unknown folders are treated as video calls here
    val type = when (folderId.value) {
        "call_new" -> StoreProductType.CALL
        "call" -> StoreProductType.CALL
        "story" -> StoreProductType.STORIES
        "video" -> StoreProductType.VIDEO
        "conversation" -> StoreProductType.CONVERSATION
        else -> StoreProductType.VIDEO_CALL
    }

    if (showError.value) {
        // Dismissing the dialog only clears the flag; the next failed BuyNow click raises it
        // again.
        ErrorDialog { showError.value = false }
    }

    // Each exit from the grouped option dialog clears its args before navigating, so the dialog
    // closes. New and existing personalisation both route to navigateToForm. The upsell route
    // keeps only the products and scenario id and drops the label and product type arguments.
    groupedOptionArgs.value?.let { args ->
        GroupedOptionDialogView(
            args = args,
            dismiss = { groupedOptionArgs.value = null },
            navigateToNewPerso = {
                groupedOptionArgs.value = null
                navigateToForm(it)
            },
            navigateToExistingPerso = {
                groupedOptionArgs.value = null
                navigateToForm(it)
            },
            navigateToUpsell = { products, _, scenarioId, _, _ ->
                groupedOptionArgs.value = null
                navigateToUpsell(UpsellBottomSheetViewArgs(products, scenarioId, false, null))
            },
            mainModel = mainModel,
        )
    }

    if (showTrialOverDialog.value) {
        // Both exits clear the flag; the billing exit also opens the premium screen.
        TrialOverDialogView(
            dismiss = { showTrialOverDialog.value = false },
            navigateToBilling = {
                showTrialOverDialog.value = false
                navigateToPremium()
            },
        )
    }

    // Both the flag and the data are required, so the sheet disappears if the marketing state
    // leaves Loaded, even with the flag still set. Card clicks in the sheet use the sheet's own
    // storeFolderId and kinder bundle id rather than this page's folderId. Login for click
    // handling is judged by whether a profile was loaded, while the sheet's own isUserLoggedIn
    // comes from the page parameter. The audio preview here searches the call cards across all
    // marketing groups, and the payment card chooses between two fixed product id lists based on
    // isAudio.
    if (showMarketingBottomSheet.value && marketingData != null) {
        MarketingBottomSheetView(
            dismiss = { showMarketingBottomSheet.value = false },
            widgetSections = marketingData.widgets,
            filters = marketingData.filters,
            scenariosMap = marketingData.groups,
            onStoreCardClicked = { onClick, buttonName, groupOnClick, groupCardOnClick ->
                handleStoreItemClicked(
                    onClick = onClick,
                    buttonName = buttonName,
                    groupOnClick = groupOnClick,
                    groupCardOnClick = groupCardOnClick,
                    specifiedStoreFolder = marketingData.storeFolderId,
                    showTrialOverDialog = showTrialOverDialog,
                    showGroupedOptionDialog = { singleClick, groupClick, storeProductType, buttonNameText, folder ->
                        groupedOptionArgs.value = GroupedOptionDialogArgs.forGroupedScenario(singleClick, groupClick, storeProductType, buttonNameText, folder)
                    },
                    showUpsell = { products, _, scenarioId, _, _ ->
                        navigateToUpsell(UpsellBottomSheetViewArgs(products, scenarioId, false, null))
                    },
                    kinderBundleScenarioId = marketingData.kinderBundleScenarioId,
                    showError = showError,
                    viewModel = model,
                    activity = activity,
                    navigateToKinderLandingPage = navigateToKinderLandingPage,
                    navigateToForm = navigateToForm,
                    navigateToRefer5Friends = navigateToRefer5Friends,
                    openVideoDetails = { scenarioId, store, productType, detailsClick ->
                        navigateToVideoDetails(VideoDetailsBottomSheetViewArgs(scenarioId, store, productType, detailsClick))
                    },
                    // A loaded profile means the user is logged in
                    isUserLoggedIn = marketingData.profile != null,
                    profileDto = marketingData.profile,
                )
            },
            userName = marketingData.profile?.firstName?.value ?: "",
            getUserProfile = marketingData.profile,
            avatarUrls = marketingData.assetsUrl,
            products = marketingData.products,
            isUserLoggedIn = isUserLoggedIn,
            showGlobalError = marketingData.showGlobalError,
            playAudio = { scenario ->
                mainModel.logScenarioClicked(type, scenario)
                player.stop()
                // A tap on a card marked playing only stops it; any other call card plays its clip.
                marketingData.groups.flatMap { it.second }.filterIsInstance<StoreItem.Call>()
                    .firstOrNull { it.id == scenario && !it.isCallPreviewPlaying }
                    ?.let { player.play(it.callPreview) }
                model.updateCurrentlyPlaying(scenario)
            },
            onWidgetCtaClicked = onWidgetCtaClicked,
            onFilterClicked = {
                model.applyFilterMarket(it, marketingData.storeFolderId)
            },
            storeFolderClicked = {},
            navigateToOnboardingPaymentCard = { isAudio ->
                val productIds = if (isAudio) listOf("AICRDT01", "AICRDT02") else listOf("SUB03")
                navigateToUpsell(UpsellBottomSheetViewArgs(productIds.map { PnpProductId(it) }))
            },
        )
    }

    if (storeViewData != null) {
        // The list is fed from the loaded store state, with its items passed through
        // groupByConsecutiveGroups first. Tapping a filter applies it and also stops any preview
        // audio, while the playing marker is left for the model to manage. Switching language
        // saves the locale, rebuilds the bar message and then notifies the host. The blue bar is
        // withheld entirely when hideBlueBar is true. getAudioProduct opens the upsell with the
        // same two fixed id lists as the marketing sheet's payment card.
        StoreItemListView(
            heroWidgets = heroWidgets.value,
            marketingWidget = bannerWidgetState.value,
            storeItems = groupByConsecutiveGroups(storeViewData.folderDetails.storeItemsList),
            filters = storeViewData.filters,
            selectedFolder = if (folderId.value in TYPED_STORE_FOLDERS) type else null,
            userName = storeViewData.profile?.firstName?.value ?: "",
            onStoreCardClicked = { onClick, buttonName, groupOnClick, groupCardOnClick ->
                handleStoreItemClicked(
                    onClick = onClick,
                    buttonName = buttonName,
                    groupOnClick = groupOnClick,
                    groupCardOnClick = groupCardOnClick,
                    specifiedStoreFolder = folderId,
                    showTrialOverDialog = showTrialOverDialog,
                    showGroupedOptionDialog = { singleClick, groupClick, storeProductType, buttonNameText, folder ->
                        groupedOptionArgs.value = GroupedOptionDialogArgs.forGroupedScenario(singleClick, groupClick, storeProductType, buttonNameText, folder)
                    },
                    showUpsell = { products, _, scenarioId, _, _ ->
                        navigateToUpsell(UpsellBottomSheetViewArgs(products, scenarioId, false, null))
                    },
                    kinderBundleScenarioId = storeViewData.kinderBundleScenarioId,
                    showError = showError,
                    viewModel = model,
                    activity = activity,
                    navigateToKinderLandingPage = navigateToKinderLandingPage,
                    navigateToForm = navigateToForm,
                    navigateToRefer5Friends = navigateToRefer5Friends,
                    openVideoDetails = { scenarioId, store, productType, detailsClick ->
                        navigateToVideoDetails(VideoDetailsBottomSheetViewArgs(scenarioId, store, productType, detailsClick))
                    },
                    isUserLoggedIn = storeViewData.profile != null,
                    profileDto = storeViewData.profile,
                )
            },
            playAudio = { scenarioId ->
                mainModel.logScenarioClicked(type, scenarioId)
                player.stop()
                // A tap on the card already playing only stops it; any other call card plays its clip.
                storeViewData.folderDetails.storeItemsList.filterIsInstance<StoreItem.Call>()
                    .firstOrNull { it.id == scenarioId && !it.isCallPreviewPlaying }
                    ?.let { player.play(it.callPreview) }
                model.updateCurrentlyPlaying(scenarioId)
            },
            onWidgetCtaClicked = onWidgetCtaClicked,
            onFilterClicked = {
                model.applyFilter(it)
                player.stop()
            },
            onHeroWidgetSwiped = { onHeroWidgetClicked(it) },
            onLanguageSwitched = { code ->
                model.saveLocale(Locale(code))
                model.invalidateBarMessage()
                onLanguageSwitched(code)
            },
            onBlueBarClicked = {
                val blue = blueBarState.value
                if (blue != null && blue.isHardcoded()) {
                    // A hardcoded bar message leads to email capture instead of an upsell.
                    onBlueBarCaptureEmail()
                } else {
                    // Otherwise the upsell is built from the bar's upgrade codes. If the bar state
                    // or its codes are null, an empty product list is sent.
                    navigateToUpsell(
                        UpsellBottomSheetViewArgs(
                            blueBarState.value?.barMessage?.upgrade_codes?.map { PnpProductId(it) }.orEmpty(),
                        ),
                    )
                }
            },
            blueBarState = if (hideBlueBar) null else blueBarState.value,
            onBlueBarDismissed = { model.onBlueBarDismissed() },
            getAudioProduct = { isAudio ->
                val productIds = if (isAudio) listOf("AICRDT01", "AICRDT02") else listOf("SUB03")
                navigateToUpsell(UpsellBottomSheetViewArgs(productIds.map { PnpProductId(it) }, null, false, null))
            },
            onNavigate = onNavigate,
            onPlayVideo = { onPlayVideo(it) },
            avatarUrls = storeViewData.assetUrls,
            products = storeViewData.productsList,
            isNewStore = storeViewData.isNewCallStore,
            showGlobalError = storeViewData.showGlobalError,
            profile = storeViewData.profile,
            modifier = modifier,
            state = state,
        )
    } else {
        // Shown for every non-Loaded store state, taking the full size given by the caller's
        // modifier.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner spans 30% of the box width.
            ProgressIndicator(
                modifier = Modifier.fillMaxWidth(0.3f),
            )
        }
    }
}

/**
 * Turns one card tap into navigation, a dialog, a purchase or nothing. It derives the folder
 * string, product type and label pair from specifiedStoreFolder, then dispatches on the kind of
 * onClick. For example, folder "call_new" gives storeFolder "call_new", type CALL and the call
 * store label pair, while a null folder gives "video", VIDEO and the video store labels. It keeps
 * no state of its own: dialogs are opened by writing the MutableState flags or calling the lambdas
 * passed in by the page.
 */
private fun handleStoreItemClicked(
    onClick: StoreItem.OnClick,
    buttonName: String,
    groupOnClick: StoreItem.OnClick?,
    groupCardOnClick: StoreItem.OnClick?,
    specifiedStoreFolder: StoreFolderId?,
    showTrialOverDialog: MutableState<Boolean>,
    showGroupedOptionDialog: (
        singleClick: StoreItem.OnClick,
        groupClick: StoreItem.OnClick,
        storeProductType: StoreProductType,
        buttonName: String,
        storeFolder: String,
    ) -> Unit,
    showUpsell: (
        products: List<PnpProductId>,
        getOneLabelReference: Int,
        scenarioId: ScenarioId?,
        storeProductType: StoreProductType,
        buttonName: String,
    ) -> Unit,
    kinderBundleScenarioId: ScenarioId?,
    showError: MutableState<Boolean>,
    viewModel: StoreViewModel,
    activity: Activity,
    navigateToKinderLandingPage: (deeplink: Boolean) -> Unit,
    navigateToForm: (args: CreatePersoViewModel.Args.NewPerso) -> Unit,
    navigateToRefer5Friends: () -> Unit,
    openVideoDetails: (
        scenarioId: ScenarioId,
        storeFolder: String,
        storeProductType: StoreProductType,
        openDetailsOnClick: StoreItem.OnClick.OpenDetails?,
    ) -> Unit,
    isUserLoggedIn: Boolean,
    profileDto: ProfileDto?,
) {
    // A missing folder falls back to "video" for details navigation.
    val storeFolder = specifiedStoreFolder?.value ?: "video"
    // Unlike the page's own mapping, any unlisted folder id becomes VIDEO here, not VIDEO_CALL.
    val storeProductType = when (specifiedStoreFolder?.value) {
        "call_new" -> StoreProductType.CALL
        "call" -> StoreProductType.CALL
        "story" -> StoreProductType.STORIES
        "video" -> StoreProductType.VIDEO
        "conversation" -> StoreProductType.CONVERSATION
        else -> StoreProductType.VIDEO
    }
    // "Get one" / "get all" button labels for the product type
    val getOneWhenAllLabel = when (storeProductType) {
        // Video, draft, stories and conversation share the video store labels.
        StoreProductType.VIDEO,
        StoreProductType.DRAFT,
        StoreProductType.STORIES,
        StoreProductType.CONVERSATION,
        -> R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn

        // First is the "get one" label and second the "get all" label; only the second is passed
        // to showUpsell.
        StoreProductType.CALL -> R.string.mobilecallstore_getone_btn to R.string.mobilecallstore_getall_btn

        StoreProductType.VIDEO_CALL -> R.string.mobilevideocallstore_getone_btn to R.string.mobilevideocallstore_getall_btn
    }
    // BuyNow calls viewModel.buy with the activity, the product id, the "buy_now" source and the
    // scenario id. Its trailing lambda raises showError, which the page turns into an ErrorDialog.
    when (onClick) {
        is StoreItem.OnClick.OpenBuyOptions -> {
            // Records a screen name on MainActivity's shared purchase analytics holder before the
            // upsell opens; the two buy-option kinds record different names.
            MainActivity.onPurchaseFinishedAnalytics.setScreenName("MainParentFragment.OpenBuyOptions")
            showUpsell(
                onClick.pnpProductIds,
                getOneWhenAllLabel.second,
                onClick.scenarioId,
                storeProductType,
                buttonName,
            )
        }

        is StoreItem.OnClick.OpenBuyOptionsWithoutId -> {
            MainActivity.onPurchaseFinishedAnalytics.setScreenName("MainParentFragment.OpenBuyOptionsWithoutId")
            // Same as OpenBuyOptions, but the upsell gets no scenario id.
            showUpsell(
                onClick.pnpProductIds,
                getOneWhenAllLabel.second,
                null,
                storeProductType,
                buttonName,
            )
        }

        is StoreItem.OnClick.OpenForm -> {
            // A card that belongs to a group asks the user to choose in the grouped option dialog
            // instead of opening the form directly. The folder defaults to "video" there as well.
            if (groupOnClick != null) {
                showGroupedOptionDialog(onClick, groupOnClick, storeProductType, buttonName, specifiedStoreFolder?.value ?: "video")
            } else {
                // The kinder bundle is matched by scenario id. If kinderBundleScenarioId is null,
                // only a card whose scenario is also null matches.
                if (onClick.args.scenario == kinderBundleScenarioId) {
                    // Resulting routes: a logged-in profile holding the ANONYMOUS role goes to the
                    // landing page, any other logged-in profile goes to the form, and a user
                    // without a profile goes to the landing page. The kinder path never logs a
                    // scenario click.
                    if (isUserLoggedIn) {
                        if (profileDto?.accesses?.contains(UserRole.ANONYMOUS) == true) {
                            navigateToKinderLandingPage(true)
                        } else {
                            navigateToForm(onClick.args)
                        }
                    } else {
                        navigateToKinderLandingPage(true)
                    }
                } else {
                    // Only ordinary form opens are logged, and the log is written before
                    // navigation.
                    viewModel.logScenarioClicked(storeProductType, onClick.args.scenario)
                    navigateToForm(onClick.args)
                }
            }
        }

        is StoreItem.OnClick.ShowPreview -> {
        }

        is StoreItem.OnClick.OpenDetails -> {
            // The group's card click is forwarded only when it is itself an OpenDetails; any other
            // kind or null becomes null.
            openVideoDetails(
                onClick.scenarioId,
                storeFolder,
                storeProductType,
                groupCardOnClick as? StoreItem.OnClick.OpenDetails,
            )
        }

        is StoreItem.OnClick.OpenEmailAddressDialog -> {
        }

        is StoreItem.OnClick.BuyNow -> viewModel.buy(
            activity,
            onClick.pnpProductId,
            "buy_now",
            onClick.scenarioId,
        ) { showError.value = true }

        is StoreItem.OnClick.ShowOptionModal -> {
        }

        is StoreItem.OnClick.Referral -> {
            // Referral clicks go straight to the refer-five-friends screen, with no login or
            // profile check.
            navigateToRefer5Friends()
        }

        // DoNothing, ShowPreview, OpenEmailAddressDialog and ShowOptionModal do nothing here.
        // OpenTrialOverDialog only raises the flag that the page watches to show
        // TrialOverDialogView.
        StoreItem.OnClick.DoNothing -> {
        }

        is StoreItem.OnClick.OpenTrialOverDialog -> showTrialOverDialog.value = true
    }
}
