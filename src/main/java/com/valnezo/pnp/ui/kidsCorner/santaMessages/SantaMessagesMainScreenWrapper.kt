/*
 * Shows a tabbed screen of personalised message lists, with one pager page for each entry in
 * `pages`. Each page has its own view model, keyed by the store type name. The wrapper picks the
 * starting tab from the product type and clamps it to the page list. Only page 0 gets the optional
 * URL to autoplay. Each page renders its view model's state as an error text, an empty state, or a
 * list with year chips and load-more paging. A click either plays media at once through the page's
 * player facade, or stores the clicked type and asks the view model for a sequence that comes back
 * later as an event.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.valnezo.pnp.R
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.Loading
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.SingleAudioSequence
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.persoItem.PersoItem
import com.valnezo.pnp.ui.persoItem.PersoItem.OnClick
import com.valnezo.pnp.ui.persoItem.PersoItem.OnClick.DoNothing
import com.valnezo.pnp.ui.persoItem.PersoItem.OnClick.OpenDetails
import com.valnezo.pnp.ui.persoItem.PersoItem.OnClick.PlayAudio
import com.valnezo.pnp.ui.persoItem.PersoItem.OnClick.PlayVideo
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PersoCallShimmerList
import com.valnezo.pnp.ui.views.compose.PersoVideoShimmerList
import com.valnezo.pnp.video.ControlsMode
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Content of one tab: owns the player facade, error dialog state and the clicked type, and wires
 * view-model events to playback.
 */
@Composable
private fun SantaMessagesPageContent(type: StoreProductType, nextUrl: VideoUrl? = null) {
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val koin = getKoin()
    // The key is the type name, so the VIDEO page and the STORIES page each get a separate view
    // model instance instead of sharing one.
    val viewModel = koinViewModel<SantaMessagesViewModel>(key = type.name) { parametersOf(type) }
    val videoPlayerFacade =
        remember {
            getVideoPlayerFacade(owner, FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY, koin)
        }
    val error = remember { mutableStateOf<String?>(null) }
    // Set by the click callback just before `readVideoSequence`. It is read when the
    // `videoSequence` event arrives, because that event carries only the sequence and not the
    // product type.
    val clickedVideoProductType = remember { mutableStateOf<PersoProductType?>(null) }

    // Keyed on `nextUrl`, so a new URL replays and an unchanged one does not. A null URL does
    // nothing, which is the case for every page other than page 0.
    LaunchedEffect(
        nextUrl,
    ) {
        if (nextUrl != null) {
            videoPlayerFacade.setControlsMode(ControlsMode.FULL)
            videoPlayerFacade.initialize(SingleVideoSequence(nextUrl))
            videoPlayerFacade.openFullScreen(context, canCaptureMovement = true)
        }
    }
    // Registers an ON_RESUME observer that ends a running cast session. It is removed in
    // `onDispose`, so the observer does not outlive this page or a replaced owner.
    DisposableEffect(
        owner,
    ) {
        val lifecycleEventObserver =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    videoPlayerFacade.endCurrentCastSessionWhenCasting()
                }
            }
        owner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            owner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
    LaunchedEffect(Unit) {
        // A RequestError shows its own message, and every other error falls back to the generic
        // string. Setting `error` makes the dialog below appear.
        onEachEvent(viewModel.errorEvent, owner) {
            error.value =
                when (this) {
                    is UserError.RequestError -> message
                    else -> context.getString(R.string.generic_error_lbl)
                }
        }
    }
    LaunchedEffect(Unit) {
        // Chooses controls from the stored click type: MULTI_VIDEO gets MINIMAL controls, and
        // anything else gets FULL. Movement capture is only on for VIDEO. For example, a VIDEO
        // click gives FULL controls with movement capture, and a MULTI_VIDEO click gives MINIMAL
        // controls without it.
        onEachEvent(viewModel.videoSequence, owner) {
            val productType = clickedVideoProductType.value
            videoPlayerFacade.setControlsMode(if (productType == PersoProductType.MULTI_VIDEO) ControlsMode.MINIMAL else ControlsMode.FULL)
            videoPlayerFacade.initialize(sequence = sequence)
            videoPlayerFacade.openFullScreen(context, productType == PersoProductType.VIDEO)
        }
    }
    // Until the flow emits, a default `SantaMessagesViewState()` is rendered.
    val vs = viewModel.observeState().collectAsState(SantaMessagesViewState()).value
    val items = vs.items
    // Drives the shimmer row. Only a `Loading` value of `movies` counts, not the other fields of
    // the state.
    val loading = vs.movies is Loading
    val listState = remember { LazyListState() }
    // The dialog stays up while `error` is non-null. Both dismissal and the confirm button clear
    // it to null, which removes the dialog.
    error.value?.let {
        AlertDialog(
            onDismissRequest = {
                error.value = null
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        error.value = null
                    },
                ) {
                }
            },
            title = { },
            text = {
                Text(
                    text = it,
                )
            },
        )
    }
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The branches are checked in order. An error state therefore hides the list even if items
        // exist, and the empty view wins over the list whenever `noItemsView` is set.
        when {
            vs.isError() ->
                Text(
                    text = stringResource(R.string.generic_connection_error_lbl),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )

            vs.noItemsView != null -> {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The STORIES page shows a headset icon, and every other type shows the video
                    // icon.
                    Icon(
                        painter = painterResource(if (type == StoreProductType.STORIES) R.drawable.ic_headset else R.drawable.ic_video),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(64.dp)
                                .padding(bottom = 16.dp),
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    )
                    Text(
                        text = stringResource(id = R.string.santasmessage_empty_lbl),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            else ->
                SantaMessageList(
                    type = type,
                    availableDates = vs.availableDates,
                    date = vs.date,
                    onYearSelected = {
                        viewModel.setYearSelected(it)
                    },
                    items = items,
                    localeList = vs.localeList,
                    isLoading = loading,
                    state = listState,
                    onItemClick = { persoItem ->
                        onItemClicked(persoItem, viewModel, videoPlayerFacade, context) {
                            // Records the item's type before `onItemClicked` asks the view model
                            // for a sequence, so the later event can read it.
                            clickedVideoProductType.value = it
                        }
                    },
                    onLoadMore = {
                        viewModel.refreshData(true)
                    },
                )
        }
    }
}

/**
 * Stateless list: a header row of year chips, an optional shimmer row, then one row for each item.
 * `onLoadMore` is requested when the last row becomes visible.
 */
@Composable
private fun SantaMessageList(
    type: StoreProductType,
    availableDates: List<Instant>,
    date: Instant?,
    onYearSelected: (Instant) -> Unit,
    items: List<PersoItem>,
    localeList: List<LocaleInfoDto>,
    isLoading: Boolean,
    state: LazyListState,
    onItemClick: (PersoItem) -> Unit,
    onLoadMore: () -> Unit,
) {
    val isAtEnd =
        remember {
            // True when the last visible index reaches the final index. The count includes the
            // header row and any shimmer row. Example: with 10 items, a header and no shimmer
            // there are 11 rows, so it becomes true at index 10. An empty layout gives 0 >= -1,
            // which is true.
            derivedStateOf {
                val layoutInfo = state.layoutInfo
                val totalItems = layoutInfo.totalItemsCount
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                val lastVisibleIndex = lastVisibleItem?.index ?: 0

                lastVisibleIndex >= totalItems - 1
            }
        }
    // Keyed on the flag, so the effect fires only when the flag flips. Sitting at the end does not
    // repeat the request. It also runs on first composition, so a list short enough to be fully
    // visible asks for more at once. Requests are skipped while any item is marked
    // `isLoadingMore`.
    LaunchedEffect(isAtEnd.value) {
        if (isAtEnd.value && items.none { it.isLoadingMore }) {
            onLoadMore()
        }
    }
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
        ) {
            item {
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                LazyRow(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                ) {
                    item {
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                    }
                    // One chip for each available date. Each chip gets the whole date list, the
                    // selected date and its own index.
                    items(availableDates.size) { index ->
                        SantaMessageRowItem(
                            availableDates,
                            date,
                            onYearSelected,
                            index,
                        )
                    }
                    item {
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                    }
                }
            }
            // The shimmer occupies a separate row between the year chips and the items.
            if (isLoading) {
                item {
                    AnimatedVisibility(visible = isLoading) {
                        // Call and conversation types get the call-style shimmer, and the
                        // video-like types and DRAFT get the video shimmer.
                        when (type) {
                            StoreProductType.CALL, StoreProductType.CONVERSATION -> PersoCallShimmerList()
                            StoreProductType.VIDEO_CALL, StoreProductType.VIDEO, StoreProductType.STORIES, StoreProductType.DRAFT -> PersoVideoShimmerList()
                        }
                    }
                }
            }

            // Items are addressed by index, with `localeList` and the click handler passed through
            // unchanged.
            items(items.size) { index ->
                SantaMessageListItem(
                    items,
                    type,
                    onItemClick,
                    localeList,
                    index,
                )
            }
        }
    }
}

/**
 * Preview of three video items with two selectable years, the first one selected.
 */
@Composable
@Preview(name = "Santa Messages - Video list", showBackground = true)
private fun SantaMessageListPreview() {
    val previewItems =
        listOf(
            PersoItem(
                title = ProductTitle("Video for Alex"),
                type = PersoProductType.VIDEO,
            ),
            PersoItem(
                title = ProductTitle("Video for Sam"),
                type = PersoProductType.VIDEO,
            ),
            PersoItem(
                title = ProductTitle("Video for Jordan"),
                type = PersoProductType.VIDEO,
            ),
        )
    val availableDates =
        listOf(
            Instant.parse("2025-01-01T00:00:00Z"),
            Instant.parse("2024-01-01T00:00:00Z"),
        )
    SantaMessageList(
        type = StoreProductType.VIDEO,
        availableDates = availableDates,
        date = availableDates.first(),
        onYearSelected = {},
        items = previewItems,
        localeList = emptyList(),
        isLoading = false,
        state = LazyListState(),
        onItemClick = {},
        onLoadMore = {},
    )
}

/**
 * Preview with no dates or items, so only the header spacer and the video shimmer appear.
 */
@Composable
@Preview(name = "Santa Messages - Loading", showBackground = true)
private fun SantaMessageListLoadingPreview() {
    SantaMessageList(
        type = StoreProductType.VIDEO,
        availableDates = emptyList(),
        date = null,
        onYearSelected = {},
        items = emptyList(),
        localeList = emptyList(),
        isLoading = true,
        state = LazyListState(),
        onItemClick = {},
        onLoadMore = {},
    )
}

/**
 * Preview that copies the page's empty-state column with the video icon.
 */
@Composable
@Preview(name = "Santa Messages - Empty state", showBackground = true)
private fun SantaMessageEmptyPreview() {
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_video),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(64.dp)
                        .padding(bottom = 16.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            )
            Text(
                text = stringResource(id = R.string.santasmessage_empty_lbl),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Entry screen: a top bar, a tab row and a non-swipeable pager whose pages are built from `pages`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SantaMessagesMainScreenWrapper(
    productType: PersoProductType,
    onNavigateUp: () -> Unit,
    nextUrl: VideoUrl? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    // Maps the product type to a tab index and then clamps it to `pages.lastIndex`. With two pages
    // the last index is 1, so STORY (2) and CONVERSATION (3) both open tab 1. All video-like types
    // open tab 0.
    val firstVisiblePage =
        remember(productType) {
            when (productType) {
                PersoProductType.MULTI_DEVICE, PersoProductType.MULTI_VIDEO, PersoProductType.VIDEO, PersoProductType.DRAFT, PersoProductType.VIDEO_CALL -> 0
                PersoProductType.CALL -> 1
                PersoProductType.STORY -> 2
                PersoProductType.CONVERSATION -> 3
            }.coerceIn(0, pages.lastIndex)
        }
    // `initialPage` is only read when the pager state is first created, so a later change to
    // `productType` does not move the pager.
    val pagerState =
        rememberPagerState(
            initialPage = firstVisiblePage,
            pageCount = { pages.size },
        )

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
        )
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            containerColor = getColorFromAttribute(R.attr.background_secondary),
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            // Each pair gives its icon to one tab. The tab index equals the page index.
            pages.forEachIndexed { index, page ->
                val (_, icon) = page
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { pagerState.scrollToPage(index) } },
                    icon = {
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                        )
                    },
                )
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            userScrollEnabled = false,
        ) { page ->
            // Only the first page receives the video to play
            SantaMessagesPageContent(
                pages[page].first,
                if (page == 0) nextUrl else null,
            )
        }
    }
}

/**
 * Year of the instant taken in UTC, not the device zone. For example, 2025-01-01T00:00:00Z gives
 * "2025", and 2024-12-31T23:30:00Z gives "2024" on any device.
 */
internal fun Instant.yearString(): String = LocalDateTime.ofInstant(this, ZoneOffset.UTC).year.toString()

/**
 * Dispatches on the item's click action. Details, e-commerce and DoNothing take no action here.
 * Audio plays at once, video plays from a local file if one is found or is otherwise requested
 * from the view model, and rendering or flattening is delegated to the view model.
 */
private fun onItemClicked(
    persoItem: PersoItem,
    viewModel: SantaMessagesViewModel,
    videoPlayerFacade: VideoPlayerFacade,
    context: Context,
    onVideoClicked: (PersoProductType) -> Unit,
) {
    when (val onClick = persoItem.onClick) {
        DoNothing -> {
            // nothing
        }

        is OpenDetails -> {
        }

        is OnClick.OpenECommerce -> {
        }

        is PlayAudio -> {
            // Audio is set to NO_FULL_SCREEN controls before `openFullScreen` is called.
            videoPlayerFacade.setControlsMode(ControlsMode.NO_FULL_SCREEN)
            videoPlayerFacade.initialize(
                SingleAudioSequence(onClick.audioUrl, title = ""),
            )
            videoPlayerFacade.openFullScreen(context, canCaptureMovement = true)
        }

        is PlayVideo -> {
            // Only ultra-low-cost items look for a local file. Every other item goes straight to
            // the view-model path.
            val file = if (persoItem.isUltraLowCost) getFfmpegFile(context, persoItem.id) else null
            if (file != null) {
                videoPlayerFacade.setControlsMode(ControlsMode.FULL)
                videoPlayerFacade.initialize(
                    SingleVideoSequence(file = file),
                )
                videoPlayerFacade.openFullScreen(
                    context,
                    canCaptureMovement = true,
                )
            } else {
                // The callback must run before `readVideoSequence`, so that the stored type is in
                // place when the `videoSequence` event reaches the page.
                onVideoClicked(persoItem.type)
                viewModel.readVideoSequence(onClick.id)
            }
        }

        is OnClick.RenderOnDevice -> {
            // Passes the action's own id, flattening id and type through to the view model.
            viewModel.renderOnDevice(onClick.id, onClick.flatteningId, onClick.type)
        }

        is OnClick.StartFlattening -> {
            // This branch uses the item's id rather than an id taken from the click action.
            viewModel.startFlatten(persoItem.id)
        }
    }.exhaustive
}

/**
 * Looks in the app's files dir for a file named "perso" + id + ".mp4". For example, an id value of
 * 42 matches "perso42.mp4". It returns the first match from inside `forEach`. It returns null if
 * the directory is missing or not a directory, if `listFiles()` returns null, or if nothing
 * matches.
 */
private fun getFfmpegFile(
    context: Context,
    persoId: PersoId,
): File? {
    val filesDir = context.filesDir
    if (filesDir.exists() && filesDir.isDirectory) {
        filesDir.listFiles()?.forEach { file ->
            if (file.name == "perso${persoId.value}.mp4") {
                return file
            }
        }
    }
    return null
}

/**
 * Order defines the page indices. The starting-tab mapping and the rule that only page 0 receives
 * `nextUrl` both depend on VIDEO being first.
 */
private val pages =
    listOf(
        StoreProductType.VIDEO to R.drawable.ic_video_store,
        StoreProductType.STORIES to R.drawable.ic_headset,
    )
