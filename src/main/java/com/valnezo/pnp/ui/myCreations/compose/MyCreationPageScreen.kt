/*
 * Shows one tab of the user's creations for a given product type, with Compose-side holder lists
 * that are refilled from each view state emission so the screen stays stable between updates.
 * MyCreationPageScreen collects the page view model's state and merges it into remembered holders.
 * It also subscribes to refresh, logout, error, dialog and upsell events from both the page view
 * model and the main view model. It hands the holders and callbacks to MyCreationPageView, which
 * draws the year filter row, shimmer placeholders, items, drafts and an empty-state prompt, and
 * asks for more items when the list is scrolled to its end. The DRAFT tab reads its global error
 * flag from the main view model, where the other tabs write theirs.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.DraftId
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.helpers.composeHelpers.PnpConfirmDialog
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.compose.StartDestination
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewState
import com.valnezo.pnp.ui.myCreations.getDraftList
import com.valnezo.pnp.ui.myCreations.getItems
import com.valnezo.pnp.ui.persoItem.PersoItem
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.premium.passModal.UpsellViewTypeAction
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreType
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.PersoCallShimmerList
import com.valnezo.pnp.ui.views.compose.PersoVideoShimmerList
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import ugm.sdk.pnp.perso_item.v1.PersoItemDraft
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Entry point for one tab. The view model is keyed by the type name, so each product type gets its
 * own instance, built with that type as a parameter. Navigation, dialogs and error display are
 * left to the callbacks.
 */
@Composable
fun MyCreationPageScreen(
    type: StoreProductType,
    mainModel: MainActivityViewModel,
    onOpenDetails: (PersoDetails) -> Unit,
    onOpenPassRequired: (OwnerLock, String?) -> Unit,
    onDraftClick: (PersoItemDraft) -> Unit,
    onNavigateToUpsell: (UpsellBottomSheetViewArgs) -> Unit,
    onShowDeleteConfirmation: (ProductGroup, () -> Unit) -> Unit,
    onShowError: (UserError) -> Unit,
    onShowStoreSection: (StartDestination) -> Unit,
    viewModel: MyCreationsPageViewModel = koinViewModel(key = type.name) { parametersOf(type) }
) {
    // Starts from a default MyCreationsPageViewState until the first emission arrives. Each new
    // value restarts the merge effect below.
    val persoListState = viewModel.observeState().collectAsState(MyCreationsPageViewState())

    // UI state kept across view state updates
    val localeListState = remember { mutableStateListOf<LocaleInfoDto>() }
    // Replaced only when the view state yields a non-empty item list, so an emission without items
    // keeps the previous rows on screen. It also receives the temporary loading-more row that
    // onLoadMore appends.
    val persoListHolder = remember { mutableStateListOf<PersoItem>() }
    // Unlike persoListHolder, this list is replaced on every emission, even with an empty list.
    val draftListHolder = remember { mutableStateListOf<PersoItemDraft>() }
    // Filled once from the first non-empty availableDates and kept after that. Only the logout
    // handler clears it.
    val availableDatesList = remember { mutableStateListOf<Instant>() }
    val showGlobalErrorState = remember { mutableStateOf(false) }
    // Starts true so the shimmer shows before the first state arrives.
    val isLoadingState = remember { mutableStateOf(true) }
    val isDeletingState = remember { mutableStateOf(false) }
    // Stays null until dates are known. Null also tells the merge step to pick the first available
    // date.
    val yearSelectedState = remember { mutableStateOf<Instant?>(null) }
    val showECommerceDialog = remember { mutableStateOf(false) }
    // Shared with MyCreationPageView, which reads its layout info to detect scrolling to the end.
    val lazyListState = remember { LazyListState() }

    // Merge ViewState into stable holder lists
    LaunchedEffect(persoListState.value) {
        val currentState = persoListState.value

        // If draft list is empty and we are in DRAFT tab, remove tab
        if (currentState.draftListState != null && 
            currentState.draftListState != MyCreationsPageViewState.DraftListState.Loading && 
            getDraftList(currentState).isEmpty() && 
            type == StoreProductType.DRAFT) {
            mainModel.removeDraftTab.postEvent()
        }

        // Update locale list
        if (localeListState.isEmpty() && !currentState.localeList.isEmpty()) {
            localeListState.addAll(currentState.localeList)
        }

        // Update global error
        showGlobalErrorState.value = if (type == StoreProductType.DRAFT) {
            mainModel.showGlobalErrorInDraft
        } else {
            currentState.showGlobalError
        }
        if (type != StoreProductType.DRAFT) {
            mainModel.showGlobalErrorInDraft = currentState.showGlobalError
        }
        
        // The DRAFT tab ignores perso loading, so on that tab only draft loading counts. Every
        // other tab shows loading while either list is loading.
        val isLoadingPers = currentState.persoListState is MyCreationsPageViewState.PersoListState.Loading && type != StoreProductType.DRAFT
        var isLoadingDr = currentState.draftListState is MyCreationsPageViewState.DraftListState.Loading
        isLoadingState.value = isLoadingPers || isLoadingDr

        // Update deleting state
        isDeletingState.value = currentState.isDeleting

        // Update drafts and perso items
        val items = getItems(currentState)
        // An empty result leaves the earlier items in place, so a reload does not blank the list.
        if (items.isNotEmpty()) {
            persoListHolder.clear()
            persoListHolder.addAll(items)
        }

        draftListHolder.clear()
        draftListHolder.addAll(getDraftList(currentState))

        // Update available dates and year selection
        if (currentState.availableDates.isNotEmpty()) {
            // The first emission that has dates selects the first available date. After that, the
            // selection follows currentState.date.
            if (yearSelectedState.value == null) {
                yearSelectedState.value = currentState.availableDates.first()
            } else {
                yearSelectedState.value = currentState.date
            }
            // Example: dates [2024, 2023] arrive and fill the list. If [2024] arrives later, the
            // list stays [2024, 2023].
            if (availableDatesList.isEmpty()) {
                availableDatesList.addAll(currentState.availableDates)
            }
        }
    }

    // Refresh logic
    LaunchedEffect(Unit) {
        // Each purchase success reported by the view model reloads the data.
        viewModel.observePurchaseSuccess().collect {
            viewModel.refreshData()
        }
    }

    LaunchedEffect(Unit) {
        // On logout, the local lists and the date filter are cleared and reloaded, so stale rows
        // are not mixed into the next load. Resetting the year to null lets the next emission with
        // dates pick the first date again.
        mainModel.justLoggedOut.observeNotConsuming().collect {
            persoListHolder.clear()
            availableDatesList.clear()
            viewModel.setDate(null)
            viewModel.refreshPersoListAndFilters()
            yearSelectedState.value = null
        }
    }

    LaunchedEffect(Unit) {
        // Each tab listens only to the refresh signal for its own kind. VIDEO, DRAFT, STORIES and
        // CONVERSATION share refreshVideos, while CALL uses a different view model refresh than
        // the others.
        when (type) {
            StoreProductType.VIDEO, StoreProductType.DRAFT, StoreProductType.STORIES, StoreProductType.CONVERSATION -> {
                mainModel.refreshVideos.observeNotConsuming().collect {
                    viewModel.refreshPersoList(dateFilterChanged = true)
                }
            }
            StoreProductType.CALL -> {
                mainModel.refreshCalls.observeNotConsuming().collect {
                    viewModel.refrechCallsAfterSuccess()
                }
            }
            StoreProductType.VIDEO_CALL -> {
                mainModel.refreshVideoCalls.observeNotConsuming().collect {
                    viewModel.refreshPersoList(dateFilterChanged = true)
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Closing a conversation triggers the same refresh used after a successful call.
        mainModel.refreshAfterConversationClosed.observeNotConsuming().collect {
            viewModel.refrechCallsAfterSuccess()
        }
    }

    LaunchedEffect(Unit) {
        // Deleting an item reloads both the list and its date filters.
        mainModel.onDeleteItem.observeNotConsuming().collect {
            viewModel.refreshPersoListAndFilters()
        }
    }

    // Dialog logic
    LaunchedEffect(Unit) {
        // Copies the view model's dialog flag into Compose state. The dialog's buttons set it back
        // to false locally.
        viewModel.showECommerceDialog.observeNotConsuming().collect {
            showECommerceDialog.value = it
        }
    }

    // Navigation logic from ViewModel events
    LaunchedEffect(Unit) {
        // Codes arrive after the user accepts the e-commerce dialog, which calls getUpsellCodes.
        // Each batch opens the upsell sheet with the view model's stored action data.
        viewModel.upsellCodes.observeNotConsuming().collect {
            onNavigateToUpsell(UpsellBottomSheetViewArgs(viewModel.upsellActionData, it, action = UpsellViewTypeAction.ECOMMERCE))
        }
    }

    LaunchedEffect(Unit) {
        // openDetails events only invalidate the view model's details here. Opening details goes
        // through onOpenDetails in onItemClick.
        viewModel.openDetails.observeNotConsuming().collect {
            viewModel.invalidateDetails()
        }
    }

    LaunchedEffect(Unit) {
        // Each error is shown first, and then the list and filters are reloaded.
        viewModel.errorEvent.observeNotConsuming().collect { error ->
            onShowError(error)
            viewModel.refreshPersoListAndFilters()
        }
    }

    // Box children drawn later sit on top, so the dialog and the deleting scrim cover the page.
    Box(modifier = Modifier.fillMaxSize()) {
        MyCreationPageView(
            availableYears = availableDatesList,
            yearSelected = yearSelectedState.value,
            onYearSelected = {
                viewModel.setYearSelected(it)
                viewModel.logFilterClicked(it.yearString())
            },
            persoList = persoListHolder,
            draftList = draftListHolder,
            isLoading = isLoadingState.value,
            type = type,
            showGlobalError = showGlobalErrorState.value,
            localeList = localeListState,
            listState = lazyListState,
            onCreateNew = {
                val destination = when (type) {
                    // This when produces a value, so every StoreProductType needs a branch. DRAFT
                    // opens the video store, the same as VIDEO.
                    StoreProductType.VIDEO -> StartDestination.VideoStore(null)
                    StoreProductType.CALL -> StartDestination.CallStore(null, CallStoreType.CALL)
                    StoreProductType.VIDEO_CALL -> StartDestination.CallStore(null, CallStoreType.VIDEO_CALL)
                    StoreProductType.STORIES -> StartDestination.BedTimeAiStory()
                    StoreProductType.CONVERSATION -> StartDestination.AiConversation()
                    StoreProductType.DRAFT -> StartDestination.VideoStore(null)
                }
                onShowStoreSection(destination)
            },
            onItemClick = { item ->
                if (item.ownerLock != null) {
                    // An item with an owner lock never opens details. It opens the pass screen
                    // only when the lock is unlockable; otherwise the tap does nothing.
                    if (item.isOwnerLockUnlockable()) {
                        onOpenPassRequired(item.ownerLock, item.preview?.value)
                    }
                } else if (item.lockedUntil == null || item.lockedUntil!! <= Instant.now()) {
                    onOpenDetails(
                        PersoDetails(
                            id = item.id,
                            scenario = item.scenarioId,
                            productType = item.type,
                            isKinderPerso = item.isKinderPerso
                        )
                    )
                }
            },
            onDraftClick = onDraftClick,
            onDeleteDraft = { draftId ->
                onShowDeleteConfirmation(ProductGroup.DRAFT) {
                    // Deletion runs only when the confirmation dialog calls back.
                    viewModel.onDeleteDraftConfirmed(draftId)
                }
            },
            onLoadMore = {
                persoListHolder.add(PersoItem(isLoadingMore = true))
                if (viewModel.refreshPersoList(dateFilterChanged = true)) {
                    // A placeholder row with isLoadingMore is appended first, which also blocks
                    // further onLoadMore calls from the view. It is removed right away when
                    // refreshPersoList returns true. Otherwise it stays until a non-empty item
                    // list replaces the holder.
                    persoListHolder.removeAll { it.isLoadingMore }
                }
            }
        )

        if (showECommerceDialog.value) {
            // Shown while the view model's flag is set. Accepting hides it and requests upsell
            // codes, and the upsellCodes collector turns those codes into navigation.
            PnpConfirmDialog(
                title = stringResource(R.string.features_upgrade_lbl),
                messageRes = R.string.archive_error_lbl,
                positiveBtnTextRes = R.string.features_yes_upgrade_lbl,
                negativeBtnTextRes = R.string.pass_no_thanks_lbl,
                onPositiveAction = {
                    showECommerceDialog.value = false
                    viewModel.getUpsellCodes()
                },
                onNegativeAction = {
                    showECommerceDialog.value = false
                })
        }

        if (isDeletingState.value) {
            // While a delete is in progress, a semi-transparent full-screen scrim with a spinner
            // covers the page and the dialog.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}

/**
 * Preview with one year chip (now), empty lists and no loading, so it renders the VIDEO empty
 * state.
 */
@Composable
@Preview
private fun MyCreationPagePreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        val availableDate = remember { mutableStateListOf(Instant.now()) }
        val dateSelected = Instant.now()
        val lazyListState = remember { LazyListState() }

        MyCreationPageView(
            availableYears = availableDate,
            yearSelected = dateSelected,
            onYearSelected = {

            },
            persoList = listOf(),
            isLoading = false,
            type = StoreProductType.VIDEO,
            showGlobalError = false,
            localeList = listOf(),
            listState = lazyListState,
            onCreateNew = {},
            onItemClick = {},
            onDraftClick = {},
            onDeleteDraft = {},
            onLoadMore = {}
        )
    }

}

/**
 * Renders the page purely from the lists and flags it is given. All changes go back through the
 * callbacks.
 */
@Composable
private fun MyCreationPageView(
    availableYears: SnapshotStateList<Instant>,
    yearSelected: Instant?,
    onYearSelected: (Instant) -> Unit,
    persoList: List<PersoItem>,
    draftList: List<PersoItemDraft> = emptyList(),
    isLoading: Boolean,
    type: StoreProductType,
    showGlobalError: Boolean,
    localeList: List<LocaleInfoDto>,
    listState: LazyListState,
    onCreateNew: () -> Unit,
    onItemClick: (PersoItem) -> Unit,
    onDraftClick: (PersoItemDraft) -> Unit,
    onDeleteDraft: (DraftId) -> Unit,
    onLoadMore: () -> Unit,
) {
    // derivedStateOf reads layoutInfo on every layout change but only updates isAtEnd when the
    // boolean flips, so the effect below does not restart on every scroll frame. Example: with 20
    // items, a last visible index of 19 gives true and 15 gives false. Before the first layout, 0
    // >= -1 is already true.
    val isAtEnd by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)
            lastVisibleItemIndex >= (totalItemsCount - 1)
        }
    }

    // Keyed on isAtEnd, so staying at the end does not request again until the user scrolls away
    // and back. A request is skipped while a loading-more row exists and on the DRAFT tab. Because
    // isAtEnd starts true, a non-draft tab asks for more as soon as it appears.
    LaunchedEffect(isAtEnd) {
        if (isAtEnd) {
            if (!persoList.any { it.isLoadingMore } && type != StoreProductType.DRAFT) {
                onLoadMore()
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                state = listState
            ) {
                // The error banner is hidden while loading, even when the flag is set.
                if (!isLoading && showGlobalError) {
                    item {
                        globalErrorBanner()
                    }
                }
                // The year filter row is always present, even with no years. It sits first, or
                // second after the banner.
                item {
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                            ) {
                                item {
                                    yearFilterHeader()
                                }

                                items(availableYears) { year ->
                                    yearFilterItem(year, yearSelected, onYearSelected)
                                }

                                item {
                                    yearFilterFooter()
                                }
                            }
                        }

                        // this@Column selects the ColumnScope AnimatedVisibility from inside the
                        // lazy list scope. The shimmer style follows the type: a video-like list
                        // for VIDEO, VIDEO_CALL, STORIES and DRAFT, and a call-like list for CALL
                        // and CONVERSATION.
                        if (isLoading) {
                            item {
                                this@Column.AnimatedVisibility(visible = isLoading) {
                                    when (type) {
                                        StoreProductType.VIDEO, StoreProductType.VIDEO_CALL, StoreProductType.STORIES, StoreProductType.DRAFT -> PersoVideoShimmerList()
                                        StoreProductType.CALL, StoreProductType.CONVERSATION -> PersoCallShimmerList()
                                    }
                                }
                            }
                        }
                        // Perso items and drafts are emitted one after the other in the same lazy
                        // column, perso items first.
                        items(persoList) { item ->
                            persoItem(item, type, onItemClick, localeList)
                        }
                        items(draftList) { draft ->
                            draftItem(draft, localeList, onDraftClick, onDeleteDraft)
                        }
            }

            // The empty state checks the list that matters for the tab: drafts on DRAFT, perso
            // items elsewhere. It is not shown while loading, and it is laid out below the
            // LazyColumn in the outer Column.
            if ((persoList.isEmpty() && type != StoreProductType.DRAFT) || (draftList.isEmpty() && type == StoreProductType.DRAFT)) {
                if (!isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The icon, message and button text are chosen per type, and DRAFT
                            // reuses the video resources. Each when produces a value, so a new
                            // type needs a branch in all three.
                            val icon = when (type) {
                                StoreProductType.VIDEO, StoreProductType.DRAFT -> R.drawable.ic_play_circle
                                StoreProductType.CALL -> R.drawable.ic_phone
                                StoreProductType.VIDEO_CALL -> R.drawable.ic_videocall
                                StoreProductType.STORIES -> R.drawable.ic_headset
                                StoreProductType.CONVERSATION -> R.drawable.ic_ai_conversations
                            }
                            Icon(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(64.dp)
                                    .aspectRatio(1f),
                                tint = getColorFromAttribute(R.attr.text_weak)
                            )
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                            val toast = when (type) {
                                StoreProductType.VIDEO, StoreProductType.DRAFT -> R.string.item_no_videos_lbl
                                StoreProductType.CALL -> R.string.item_no_calls_lbl
                                StoreProductType.VIDEO_CALL -> R.string.items_novideocalls_lbl
                                StoreProductType.STORIES -> R.string.myCreations_AIStories_noStory_lbl
                                StoreProductType.CONVERSATION -> R.string.myCreations_conversations_noConversation_lbl
                            }
                            Text(
                                text = stringResource(toast),
                                style = MaterialTheme.typography.titleMedium.copy(color = getColorFromAttribute(R.attr.text_weak))
                            )
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                            val textBtn = when (type) {
                                StoreProductType.VIDEO, StoreProductType.DRAFT -> R.string.video_create_new_lbl
                                StoreProductType.CALL -> R.string.call_create_new_lbl
                                StoreProductType.VIDEO_CALL -> R.string.videocall_create_new_lbl
                                StoreProductType.STORIES -> R.string.AIStories_createNewStory_lbl
                                StoreProductType.CONVERSATION -> R.string.conversations_createNewConversations_lbl
                            }


                            // The button calls onCreateNew, which maps the tab type to a store
                            // destination.
                            PrimaryButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = dimensionResource(R.dimen.margin_large)),
                                text = stringResource(textBtn),
                                onClick = onCreateNew
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Takes the year in UTC and is used only for the filter-click log label. Example:
 * 2023-12-31T23:30Z gives "2023", even where local time is already in the next year.
 */
private fun Instant.yearString(): String {
    val date = LocalDateTime.ofInstant(this, ZoneOffset.UTC)
    return date.year.toString()
}
