/*
 * Shows the creations area as a tab row over a horizontal pager, one page per product section,
 * with an upload progress bar between them, a bundle dialog, and a chain of rating prompts.
 * MyCreationMainScreen collects view-model state and shows only a spinner until it is Loaded;
 * meanwhile several LaunchedEffects listen to flags on MainActivityViewModel, act through
 * MainScreenWrapperCallbacks and then reset each flag. buildPages and getInitialPage must agree on
 * tab order, because the pager opens at the index getInitialPage returns. runDialogsFlow reads the
 * stored upsell record and either shows a premium upsell or, through enterRatingBehaviour and its
 * date helpers, sets RatingDialogState to Enjoy, which RatingDialogs then walks through its yes/no
 * branches.
 */
package com.valnezo.pnp.ui.myCreations.compose

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.composeHelpers.PnpConfirmDialog
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.compose.MainScreenWrapperCallbacks
import com.valnezo.pnp.ui.main.compose.StartDestination
import com.valnezo.pnp.ui.myCreations.MyCreationMainViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationMainViewState
import com.valnezo.pnp.ui.myCreations.compose.dialogs.BundleDialog
import com.valnezo.pnp.ui.partnership.kinder.hasKinderVideoTag
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.contentTypeIcon
import com.valnezo.pnp.upload.ObservePendingUploadsState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import org.koin.androidx.compose.koinViewModel

/**
 * productType only chooses the tab selected when the pager state is first created. isCurrentPage
 * gates onTabViewed, so tab views are reported only while this screen is the visible page. The
 * view model defaults to a Koin-resolved instance.
 */
@Composable
fun MyCreationMainScreen(
    viewModel: MyCreationMainViewModel = koinViewModel(),
    mainModel: MainActivityViewModel,
    wrapperCallbacks: MainScreenWrapperCallbacks,
    productType: PersoProductType,
    onShowStoreSection: (StartDestination) -> Unit,
    isCurrentPage: Boolean = true,
    onTabViewed: (StoreProductType) -> Unit = {},
) {
    // Lifecycle-aware collection pauses while the lifecycle is below STARTED, so state stops
    // updating in the background.
    val state by viewModel.observeState().collectAsStateWithLifecycle()
    val showBundleDialog = remember { mutableStateOf(false) }
    // Starts at None so no rating dialog shows until runDialogsFlow sets a state.
    val ratingDialogState = remember { mutableStateOf<RatingDialogState>(RatingDialogState.None) }
    // Stays null until the first count arrives, and the upload bar stays hidden while it is null.
    val uploadState = remember { mutableStateOf<ObservePendingUploadsState.UploadState?>(null) }
    val coroutineScope = rememberCoroutineScope()

    val activity = LocalActivity.current
    // Runs on every composition; because handleDeepLink clears the intent data after opening, the
    // same link opens details only once.
    handleDeepLink(
        activity = activity,
        onOpenDetails = wrapperCallbacks.openDetails,
    )

    LaunchedEffect(Unit) {
        // Starts the pending-upload observation before collecting its result below, so the count
        // flow has a source feeding it.
        viewModel.observePendingUploadsState()

        viewModel.pendingUploadsCount.observeNotConsuming()
            .collect { uploadState.value = it }
    }

    // Handle MainActivity events
    LaunchedEffect(Unit) {
        // After the dialog callback runs, the flag is reset through
        // setShowKinderCompleteModal(false).
        mainModel.showKinderCompleteModal.observeNotConsuming()
            .collect {
                wrapperCallbacks.showKinderCarePreorderCompleteDialog()
                mainModel.setShowKinderCompleteModal(false)
            }
    }

    LaunchedEffect(Unit) {
        mainModel.showBundleDialogInMyCreation.observeNotConsuming()
            .collect {
                // The value is copied into local state before the shared flag is reset, so the
                // dialog stays open after the reset.
                showBundleDialog.value = it
                mainModel.setShowBundleDialog(false)
            }
    }

    LaunchedEffect(Unit) {
        mainModel.removeDraftTab.observeNotConsuming().collect { persoId ->
            viewModel.removeDraft(persoId)
            // Clears the shared request with null once the draft is removed.
            mainModel.setRemoveDraft(null)
        }
    }

    LaunchedEffect(Unit) {
        mainModel.showPremiumPage.observeNotConsuming()
            .collect {
                // Opens creation with no scenario and returns to the creations tab afterwards; the
                // flag is reset once navigation has been requested.
                wrapperCallbacks.navigateToAICreate(
                    scenarioId = null,
                    packageCallToAction = CallToAction.VALIDATE_CALL,
                    returnTo = MainScreenTabs.MY_CREATIONS,
                    isGenericCategory = true,
                )
                mainModel.setShowPremiumPage(false)
            }
    }

    LaunchedEffect(Unit) {
        mainModel.directToPlayer.observeNotConsuming()
            .collect { details ->
                wrapperCallbacks.directToPlayer(details)
                // Resets with null after handing the details to the player callback.
                mainModel.setDirectToPlayer(null)
            }
    }

    LaunchedEffect(Unit) {
        mainModel.triggerDialogsFlow.observeNotConsuming()
            .collect {
                // Flow collection handles emissions one at a time, so a further trigger waits
                // until the previous runDialogsFlow call returns.
                runDialogsFlow(
                    myCreationMainViewModel = viewModel,
                    wrapperCallbacks = wrapperCallbacks,
                    showDialog = { ratingDialogState.value = it }
                )
            }
    }

    // Placed before the loading early return, so a rating dialog can show even while the state is
    // not Loaded.
    RatingDialogs(
        state = ratingDialogState.value,
        onStateChange = { ratingDialogState.value = it },
        viewModel = viewModel,
        wrapperCallbacks = wrapperCallbacks,
    )

    // Returns from the composable after drawing the spinner; the effects called above stay active
    // because they were already part of this composition.
    val loadedState = state as? MyCreationMainViewState.Loaded ?: run {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    // Rebuilt only when one of the two flags changes, so the page list keeps its identity across
    // other recompositions.
    val pages = remember(loadedState.showDraftSection, loadedState.talkToSantaEnabled) {
        buildPages(loadedState.showDraftSection, loadedState.talkToSantaEnabled)
    }

    // rememberPagerState keeps its state across recomposition and saved state, so this index only
    // matters when the pager state is first created.
    val initialPage = remember(pages) {
        getInitialPage(productType, loadedState.showDraftSection, loadedState.talkToSantaEnabled)
    }

    // The page count is read through a lambda, so the pager sees a new size when pages changes.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pages.size }
    )

    // Restarts on every page change and every visibility change, reporting the newly shown tab
    // each time.
    LaunchedEffect(isCurrentPage, pagerState.currentPage) {
        // getOrNull covers a current page past the end of a shorter list, for example after the
        // draft tab disappears while the last tab was selected.
        val productType = pages.getOrNull(pagerState.currentPage)?.first
        if (isCurrentPage && productType != null) {
            onTabViewed(productType)
        }
    }

    val secondaryBg = getColorFromAttribute(R.attr.background_secondary)
    val onSurfaceColor = MaterialTheme.colorScheme.onSurface

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // TabRow gives every tab an equal share of the width; labels may wrap to two lines.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                containerColor = secondaryBg,
                contentColor = onSurfaceColor,
            ) {
                // Only the icon and the title are used here; the product type is read again inside
                // the pager.
                pages.forEachIndexed { index, (_, icon, titleRes) ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.scrollToTab(index) } },
                        text = {
                            Text(
                                text = stringResource(titleRes),
                                style = MaterialTheme.typography.labelLarge,
                                textAlign = TextAlign.Center,
                                maxLines = 2,
                            )
                        },
                        icon = {
                            Icon(imageVector = icon, contentDescription = null)
                        },
                    )
                }
            }

            // The bar appears only for a known state with at least one pending upload.
            uploadState.value.let { state ->
                if (state != null && state.count > 0) {
                    UploadStateBar(state)
                }
            }

            // weight(1f) gives the pager all height left below the tabs and the optional bar.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) { index ->
                val (sectionProductType, _, _) = pages[index]
                MyCreationPageScreen(
                    productType = sectionProductType,
                    mainModel = mainModel,
                    onOpenDetails = wrapperCallbacks.openDetails,
                    openPassRequired = wrapperCallbacks.openPassRequired,
                    onDraftClick = { draft ->
                        wrapperCallbacks.onDraftClick(draft, sectionProductType)
                    },
                    navigateToUpsell = wrapperCallbacks.navigateToUpsell,
                    showDeleteConfirmation = wrapperCallbacks.showDeleteConfirmation,
                    showError = wrapperCallbacks.showError,
                    onShowStoreSection = onShowStoreSection,
                )
            }
        }

        // Each button clears the dialog flag before starting its suspend action, so the dialog
        // closes at once.
        if (showBundleDialog.value) {
            BundleDialog(
                onDismiss = { showBundleDialog.value = false },
                onSeeStories = {
                    showBundleDialog.value = false
                    coroutineScope.launch {
                        // Gets the loaded state and the pager state so the helper can move the
                        // pager itself.
                        openBundleSection(loadedState, pagerState)
                    }
                },
                onDiscoverPremium = {
                    showBundleDialog.value = false
                    coroutineScope.launch {
                        openBundleOffer(loadedState, pagerState)
                    }
                }
            )
        }
    }
}

/**
 * Green full-width banner with a centred count and percentage and an indeterminate spinner at the
 * right edge.
 */
@Composable
private fun UploadStateBar(uploadState: ObservePendingUploadsState.UploadState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF4CAF50)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            text = stringResource(
                R.string.reaction_upload_txt,
                uploadState.count.toString(),
                (" ${(uploadState.averageProgress * 100).toInt()}%")
            ),
            textAlign = TextAlign.Center,
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )

        // No progress value is passed, so this spinner is indeterminate and only signals activity.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 8.dp),
            color = Color.White.copy(alpha = 0.4f),
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Static preview with fixed labels; it does not use the screen or any view model.
 */
@Preview(name = "Minimal Test", showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun MinimalPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF8FAFC)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "My Creations Tabs",
            modifier = Modifier.padding(16.dp),
            color = Color.Black,
        )
        Text(
            text = "VIDEO  |  CALL  |  STORIES",
            modifier = Modifier.padding(16.dp),
            color = Color.Black,
        )
    }
}

/**
 * Insertion order defines tab indices: with both flags the tabs are DRAFT 0, VIDEO 1, CALL 2,
 * STORIES 3 and CONVERSATION 4; with neither they are VIDEO 0, CALL 1 and STORIES 2.
 */
private fun buildPages(
    showDraft: Boolean,
    talkToSantaEnabled: Boolean,
): List<Triple<StoreProductType, ImageVector, Int>> =
    buildList {
        if (showDraft) {
            // Built directly with the edit icon rather than through tab, so DRAFT does not need an
            // icon from contentTypeIcon.
            add(Triple(StoreProductType.DRAFT, Icons.Default.Edit, R.string.draft_myCreations_lbl))
        }
        add(tab(StoreProductType.VIDEO, R.string.web_homepagebar_btn))
        add(tab(StoreProductType.CALL, R.string.web_homepagebar2_btn))
        add(tab(StoreProductType.STORIES, R.string.AIStories_stories_lbl))
        if (talkToSantaEnabled) {
            add(tab(StoreProductType.CONVERSATION, R.string.conversationsStore_conversations_lbl))
        }
    }

private fun tab(productType: StoreProductType, @StringRes titleRes: Int): Triple<StoreProductType, ImageVector, Int> {
    // checkNotNull throws IllegalStateException if a product type has no icon, which fails page
    // building during composition.
    val icon = checkNotNull(productType.contentTypeIcon())
    return Triple(productType, icon, titleRes)
}

/**
 * Must mirror the order in buildPages. Product types without their own tab fall back to the VIDEO
 * tab, whose index depends on whether a draft tab comes first.
 */
private fun getInitialPage(
    productType: PersoProductType,
    showDraft: Boolean,
    talkToSantaEnabled: Boolean,
): Int = when {
    showDraft && talkToSantaEnabled -> when (productType) {
        PersoProductType.DRAFT -> 0
        // The several video-like types all share the VIDEO tab.
        PersoProductType.MULTI_DEVICE,
        PersoProductType.MULTI_VIDEO,
        PersoProductType.VIDEO,
        PersoProductType.VIDEO_CALL -> 1
        PersoProductType.CALL -> 2
        PersoProductType.STORY -> 3
        PersoProductType.CONVERSATION -> 4
    }
    // With a draft tab but no conversation tab, CONVERSATION maps to 1, the VIDEO tab.
    showDraft && !talkToSantaEnabled -> when (productType) {
        PersoProductType.DRAFT -> 0
        PersoProductType.MULTI_DEVICE,
        PersoProductType.MULTI_VIDEO,
        PersoProductType.VIDEO,
        PersoProductType.VIDEO_CALL,
        PersoProductType.CONVERSATION -> 1
        PersoProductType.CALL -> 2
        PersoProductType.STORY -> 3
    }
    // Without a draft tab, DRAFT falls back to index 0, which is VIDEO here.
    !showDraft && talkToSantaEnabled -> when (productType) {
        PersoProductType.DRAFT,
        PersoProductType.MULTI_DEVICE,
        PersoProductType.MULTI_VIDEO,
        PersoProductType.VIDEO,
        PersoProductType.VIDEO_CALL -> 0
        PersoProductType.CALL -> 1
        PersoProductType.STORY -> 2
        PersoProductType.CONVERSATION -> 3
    }
    else -> when (productType) {
        // Neither optional tab exists, so DRAFT and CONVERSATION both open the VIDEO tab at 0.
        PersoProductType.DRAFT,
        PersoProductType.MULTI_DEVICE,
        PersoProductType.MULTI_VIDEO,
        PersoProductType.VIDEO,
        PersoProductType.VIDEO_CALL,
        PersoProductType.CONVERSATION -> 0
        PersoProductType.CALL -> 1
        PersoProductType.STORY -> 2
    }
}


/**
 * Draws one confirm dialog per state; each button moves to the next state through onStateChange.
 * Enjoy leads to BeforeRating on yes or Support on no; BeforeRating leads to the rating prompt or
 * RemindMe.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RatingDialogs(
    state: RatingDialogState,
    onStateChange: (RatingDialogState) -> Unit,
    viewModel: MyCreationMainViewModel,
    wrapperCallbacks: MainScreenWrapperCallbacks
) {
    // Scope for the suspending rating prompt, tied to this composable's time in composition.
    val coroutineScope = rememberCoroutineScope()
    when (state) {
        // None draws nothing, which is how every branch closes its dialog.
        RatingDialogState.None -> Unit

        RatingDialogState.Enjoy -> {
            PnpConfirmDialog(
                message = stringResource(R.string.rating_prompt_tle),
                okBtnTxt = R.string.general_yes_lbl,
                cancelBtnTxt = R.string.general_no_lbl,
                onOkButton = { onStateChange(RatingDialogState.BeforeRating) },
                onCancelButton = { onStateChange(RatingDialogState.Support) },
                onOutsideClick = {}
            )
        }

        RatingDialogState.BeforeRating -> {
            PnpConfirmDialog(
                message = stringResource(R.string.rating_prompt_txt),
                okBtnTxt = R.string.info_rate_app_btn,
                cancelBtnTxt = R.string.general_no_lbl,
                onOkButton = {
                    onStateChange(RatingDialogState.None)
                    coroutineScope.launch {
                        // The state is set to None before this launch, so the dialog closes while
                        // the rating prompt runs.
                        showRatingPrompt(wrapperCallbacks, viewModel)
                    }
                },
                onCancelButton = { onStateChange(RatingDialogState.RemindMe) },
                onOutsideClick = {},
            )
        }

        RatingDialogState.RemindMe -> {
            PnpConfirmDialog(
                message = stringResource(R.string.rating_prompt_remind),
                okBtnTxt = R.string.rating_prompt_agree,
                cancelBtnTxt = R.string.rating_prompt_decline,
                onOkButton = { onStateChange(RatingDialogState.None) },
                onCancelButton = {
                    viewModel.updateMyCreationsUpSell(disableRateApp = true)
                    onStateChange(RatingDialogState.None)
                },
                onOutsideClick = {},
            )
        }

        RatingDialogState.Support -> {
            PnpConfirmDialog(
                message = stringResource(R.string.error_sorry_txt),
                okBtnTxt = R.string.support_contact_tle,
                cancelBtnTxt = R.string.general_cancel_lbl,
                onOkButton = {
                    wrapperCallbacks.showHelpCenter()
                    onStateChange(RatingDialogState.None)
                },
                onCancelButton = { onStateChange(RatingDialogState.None) },
                onOutsideClick = {},
            )
        }
    }
}

/**
 * Asks the view model to load the upsell record, then reacts to each record it emits. A record
 * holds an allowed flag and extra data about whose turn it is. A rating turn leads to the rating
 * checks; an allowed record with no rating turn shows the premium upsell and hands the next turn
 * to rating.
 */
private suspend fun runDialogsFlow(
    myCreationMainViewModel: MyCreationMainViewModel,
    wrapperCallbacks: MainScreenWrapperCallbacks,
    showDialog: (RatingDialogState) -> Unit
) {
    myCreationMainViewModel.getMyCreationsUpSell()
    myCreationMainViewModel.upSell.observeNotConsuming().collect { upSell ->
        if (upSell == null) return@collect
        val (isAllowed, extra) = upSell
        // Taken when upsell is not allowed or it is the rating turn. Not rated on a rating turn
        // runs the prompt checks; not rated otherwise hands the turn to rating; rated on a rating
        // turn hands it back. Rated with no rating turn changes nothing.
        if (!isAllowed || extra.isRateTurn) {
            if (extra.isRateTurn && !extra.wasRateAdded) {
                enterRatingBehaviour(
                    firstPrompt = extra.firstPrompt,
                    lastPrompt = extra.lastPrompt,
                    lastPromptVersion = extra.lastVersionPrompt,
                    promptCount = extra.promptCount,
                    viewModel = myCreationMainViewModel,
                    showDialog = showDialog
                )
            } else if (!extra.isRateTurn && !extra.wasRateAdded) {
                myCreationMainViewModel.updateMyCreationsUpSell(isRateTurn = true)
            } else if (extra.wasRateAdded && extra.isRateTurn) {
                myCreationMainViewModel.updateMyCreationsUpSell(isRateTurn = false)
            }
        } else {
            // Marks the next turn as rating before deciding whether to show the upsell.
            myCreationMainViewModel.updateMyCreationsUpSell(isRateTurn = true)

            val isKinder = checkIsKinderUser(myCreationMainViewModel)

            // Users carrying the tag that hasKinderVideoTag checks for get no premium upsell here.
            if (!isKinder) {
                wrapperCallbacks.navigateToPremiumVideoUpSell()
            }
        }
    }
}

/**
 * Requests the user's tags, then suspends until the first non-null value arrives.
 */
private suspend fun checkIsKinderUser(viewModel: MyCreationMainViewModel): Boolean {
    viewModel.getUserTags()

    var isKinder = false

    // first throws NoSuchElementException if the flow completes without ever emitting a non-null
    // value.
    val tags = viewModel.userTags.observeNotConsuming().first { it != null }
    if (tags != null) {
        isKinder = hasKinderVideoTag(tags)
    }
    return isKinder
}

/**
 * Every stored prompt date must be in this format; parsing any other string throws
 * DateTimeParseException.
 */
private val ratingDatePattern: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)

/**
 * Picks at most one action from the stored prompt dates and count. Each prompting branch hands the
 * turn back, shows Enjoy, and stores today's date, the literal version string and the count plus
 * one.
 */
private fun enterRatingBehaviour(
    firstPrompt: String,
    lastPrompt: String,
    lastPromptVersion: String,
    promptCount: Int,
    viewModel: MyCreationMainViewModel,
    showDialog: (RatingDialogState) -> Unit
) {
    // Skips everything once the stored version equals the literal every prompting branch writes,
    // or once the count is exactly 3.
    if (lastPromptVersion != "13.0.8" && promptCount != 3) {
        val formattedDate: String = LocalDate.now().format(ratingDatePattern)
        when {
            // No first date stored, so this is the first prompt; its date is saved as firstPrompt.
            firstPrompt.isEmpty() -> {
                viewModel.updateMyCreationsUpSell(isRateTurn = false)
                showDialog(RatingDialogState.Enjoy)
                viewModel.updateMyCreationsUpSell(firstPrompt = formattedDate)
                viewModel.updateMyCreationsUpSell(lastPromptVersion = "13.0.8")
                viewModel.updateMyCreationsUpSell(promptCount = promptCount + 1)
            }

            // The second prompt needs a first date more than one month old and no last date yet.
            firstPrompt.isNotEmpty() && lastPrompt.isEmpty() && isOneMonthOlder(firstPrompt) -> {
                viewModel.updateMyCreationsUpSell(isRateTurn = false)
                showDialog(RatingDialogState.Enjoy)
                viewModel.updateMyCreationsUpSell(lastPrompt = formattedDate)
                viewModel.updateMyCreationsUpSell(lastPromptVersion = "13.0.8")
                viewModel.updateMyCreationsUpSell(promptCount = promptCount + 1)
            }

            // Later prompts need either stored date to fall in December, and both dates to be more
            // than one month old.
            firstPrompt.isNotEmpty() && lastPrompt.isNotEmpty() && askedInDecember(firstPrompt, lastPrompt) && isOneMonthOlder(
                firstPrompt
            ) && isOneMonthOlder(lastPrompt) -> {
                viewModel.updateMyCreationsUpSell(isRateTurn = false)
                showDialog(RatingDialogState.Enjoy)
                viewModel.updateMyCreationsUpSell(lastPrompt = formattedDate)
                viewModel.updateMyCreationsUpSell(lastPromptVersion = "13.0.8")
                viewModel.updateMyCreationsUpSell(promptCount = promptCount + 1)
            }

            // firstPrompt is non-empty here, because the empty case matched first. When it is over
            // a year old, the update is called with no arguments.
            isOneYearOlder(firstPrompt) -> {
                viewModel.updateMyCreationsUpSell()
            }
        }
    }
}

/**
 * Strictly after: a date exactly one month ago gives false, and one day later gives true.
 * plusMonths clamps the 31st to the last day of a shorter month.
 */
private fun isOneMonthOlder(date: String): Boolean {
    val today: LocalDate = LocalDate.now()
    return today.isAfter(LocalDate.parse(date, ratingDatePattern).plusMonths(1))
}

/**
 * Same strict test over one year; plusYears moves 29 February to 28 February in a non-leap year.
 */
private fun isOneYearOlder(date: String): Boolean {
    val today: LocalDate = LocalDate.now()
    return today.isAfter(LocalDate.parse(date, ratingDatePattern).plusYears(1))
}

/**
 * True when either parsed date's month value is 12.
 */
private fun askedInDecember(firstDate: String, secondDate: String): Boolean {
    return LocalDate.parse(firstDate, ratingDatePattern).month.value == 12 || LocalDate.parse(
        secondDate,
        ratingDatePattern
    ).month.value == 12
}

/**
 * Opens details for a link carrying numeric pid and sid query parameters, always as MULTI_VIDEO
 * without poster mode. If either parameter is missing or not a number, for example pid=abc,
 * nothing opens and the intent data stays in place.
 */
private fun handleDeepLink(activity: Activity?, onOpenDetails: (PersoDetails) -> Unit) {
    val uri = activity?.intent?.data ?: return
    val pid = uri.getQueryParameter("pid")?.toLongOrNull()
    val sid = uri.getQueryParameter("sid")?.toIntOrNull()
    if (pid != null && sid != null) {
        onOpenDetails(
            PersoDetails(
                persoId = PersoId(pid),
                scenarioId = ScenarioId(sid),
                productType = PersoProductType.MULTI_VIDEO,
                isPosterMode = false,
            )
        )
        // activity is known to be non-null here because a uri was read from it; clearing the data
        // stops the next composition from opening the same details again.
        activity.intent.data = null
    }
}

/**
 * Preview with the three base tabs, labelled by enum name instead of string resources.
 */
@Preview(name = "With Tabs", showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun MyCreationMainScreenPreview() {
    val pages = buildPages(showDraft = false, talkToSantaEnabled = false)
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TabRow(selectedTabIndex = 0) {
                pages.forEachIndexed { index, (type, _, _) ->
                    Tab(
                        selected = index == 0,
                        onClick = { },
                        text = { Text(type.name) },
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text("VIDEO page content")
            }
        }
    }
}

/**
 * Hand-written preview of a banner above two tabs; it does not call UploadStateBar.
 */
@Preview(name = "With Upload Bar", showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun MyCreationMainScreenWithUploadPreview() {
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF536270))
                    .padding(8.dp),
            ) {
                Text("Uploading 2 videos - 45%", color = Color.White)
            }
            TabRow(selectedTabIndex = 0) {
                Tab(selected = true, onClick = { }, text = { Text("VIDEO") })
                Tab(selected = false, onClick = { }, text = { Text("CALL") })
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text("VIDEO page content")
            }
        }
    }
}

/**
 * Preview of every tab in a scrollable row, built with both flags on.
 */
@Preview(name = "All Tabs", showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun MyCreationMainScreenWithDraftPreview() {
    val pages = buildPages(showDraft = true, talkToSantaEnabled = true)
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ScrollableTabRow(
                selectedTabIndex = 0,
                edgePadding = 0.dp,
            ) {
                pages.forEachIndexed { index, (type, _, _) ->
                    Tab(
                        selected = index == 0,
                        onClick = { },
                        text = { Text(type.name) },
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text("DRAFT page content")
            }
        }
    }
}
