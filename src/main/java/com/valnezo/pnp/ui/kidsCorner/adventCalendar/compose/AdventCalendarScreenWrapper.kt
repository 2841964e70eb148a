/*
 * Shows an advent calendar screen. The wrapper reads the view model's state and shows a progress
 * indicator while loading. Once loaded, it draws a background, a banner for the current language
 * and a three-column grid of door tiles. Tapping an unlocked door saves it as opened on the first
 * tap, then plays the door's video full screen through a video player facade that the composition
 * remembers. Each door's image is picked from asset URL keys by two things: whether the date
 * unlocks it and whether it was already opened. The facade's cast session is ended on every
 * resume, and its cast listener is removed when the loaded branch leaves composition.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar.compose

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.kidsCorner.AdventCalendarItem
import com.valnezo.pnp.ui.kidsCorner.adventCalendar.AdventCalendarViewModel
import com.valnezo.pnp.ui.kidsCorner.adventCalendar.AdventCalendarViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade
import java.time.LocalDate
import java.time.Month
import org.koin.compose.getKoin
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent

@Composable
fun AdventCalendarScreenWrapper(
    navigationCallbacks: AdventCalendarNavigationCallbacks,
    model: AdventCalendarViewModel = koinViewModel()
) {
    val context = LocalContext.current
    val lifeCycleOwner = LocalLifecycleOwner.current
    val koin = getKoin()
    // The facade is built once per composition of the wrapper, because remember has no keys. It
    // keeps the lifecycle owner and the horizontal-only full-screen mode it was created with.
    val videoPlayerFacade =
        remember { getVideoPlayerFacade(lifeCycleOwner, FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY, koin) }

    var assets by remember { mutableStateOf(AssetUrls(emptyMap())) }
    var language by remember { mutableStateOf("") }
    // The Unit key makes this run once when the wrapper enters composition. Each assignment writes
    // into the remembered state declared above and triggers recomposition.
    LaunchedEffect(Unit) {
        val assetUrlsProvider = KoinJavaComponent.get(CachingGetAssetUrls::class.java)
        val languageProvider = KoinJavaComponent.get(LocaleManager::class.java)
        assets = assetUrlsProvider()
        language = languageProvider.getLanguage()
    }

    // Collection pauses while the lifecycle is below STARTED, so the screen only reacts to state
    // changes while it is visible.
    val viewState = model.uiState.collectAsStateWithLifecycle().value
    when (viewState) {
        is AdventCalendarViewState.Loaded -> {
            // The effect is keyed on the lifecycle owner and lives only inside the Loaded branch.
            // If the state switches back to Loading, onDispose runs: the observer is detached and
            // the facade's cast listener is removed.
            DisposableEffect(lifeCycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // The observer fires on every ON_RESUME, including a return to this screen
                        // from the full-screen player.
                        videoPlayerFacade.endCurrentCastSessionWhenCasting()
                    }
                }
                lifeCycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifeCycleOwner.lifecycle.removeObserver(observer)
                    videoPlayerFacade.removeCastListener()
                }
            }

            // This is a local function, so it is redefined on each recomposition of the Loaded
            // branch. Its reference is what each grid tile calls.
            fun onItemClicked(item: AdventCalendarItem) {
                // The save is skipped for doors already marked opened, so repeat taps only replay
                // the video.
                if (!item.wasOpened) model.saveOpenedCalendar(item.id)
                // The player must be initialized with the item's URL before full screen opens, so
                // these two calls keep this order.
                videoPlayerFacade.initialize(item.videoUrl)
                videoPlayerFacade.openFullScreen(context, true)
            }

            AdventCalendarScreen(
                viewState,
                viewState.assetUrls,
                viewState.language,
                navigationCallbacks.onNavigateUp,
                ::onItemClicked
            )
        }

        // While loading, the indicator is pinned to the top-start corner rather than centered.
        AdventCalendarViewState.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                ProgressIndicator()
            }
        }
    }
}

@Composable
private fun AdventCalendarScreen(
    viewState: AdventCalendarViewState.Loaded,
    assets: AssetUrls,
    language: String,
    onNavigateUp: () -> Unit,
    onItemClicked: (AdventCalendarItem) -> Unit,
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The background is cropped to fill the whole box and is drawn first, so the column below
        // paints over it. A missing key gives null data through the safe call.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(assets["advent_calendar_background"]?.value)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // The transparent container lets the background image show through behind the back
            // button.
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(assets["advent_calendar_banner_" + language.uppercase()]?.value)
                    .crossfade(true)
                    .build(),
                contentDescription = stringResource(R.string.kids_advent_calendar_tle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )

            // The grid has exactly three columns. Its items have no explicit keys, so tiles are
            // identified by their position in viewState.movies.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp)
            ) {
                items(viewState.movies) { item ->
                    AdventCalendarItemView(
                        item = item,
                        assets = assets,
                        onItemClicked = { onItemClicked(item) }
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AdventCalendarScreenPreview() {
    PnpTheme {
        // An empty movie list renders the background, app bar and banner slot with no door tiles.
        AdventCalendarScreen(
            viewState = AdventCalendarViewState.Loaded(
                movies = emptyList(),
                assetUrls = AssetUrls(emptyMap()),
                language = "en"
            ),
            assets = AssetUrls(emptyMap()), language = "en",
            onNavigateUp = {},
            onItemClicked = {},
        )
    }
}

@Composable
private fun AdventCalendarItemView(
    item: AdventCalendarItem,
    assets: AssetUrls,
    onItemClicked: () -> Unit
) {
    val context = LocalContext.current
    // Today's date is read with the system default zone each time a tile composes. The unlock
    // state therefore only updates on recomposition.
    val actualDate = LocalDate.now()
    val unlocked = isUnlocked(item.id, actualDate)

    // The branch order makes a locked door show the locked image even if it was opened before. The
    // opened image applies only to unlocked doors.
    val thumbAsset = when {
        !unlocked -> "advent_calendar_door_locked"
        item.wasOpened -> "advent_calendar_door_open"
        else -> "advent_calendar_door_unlocked"
    }

    Box(
        modifier = Modifier
            .padding(8.dp)
            .aspectRatio(1f)
            .clickable {
                // Tapping a locked door never reaches onItemClicked. It only shows a long toast.
                if (unlocked) {
                    onItemClicked()
                } else {
                    val toast = Toast.makeText(context, R.string.calendar_lockeddoor_lbl, Toast.LENGTH_LONG)
                    toast.show()
                }
            },
        contentAlignment = Alignment.Center
    ) {

        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(assets[thumbAsset]?.value)
                .crossfade(true)
                .build(),
            contentDescription = stringResource(R.string.kids_advent_calendar_tle),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        // The door number, taken from the item id, is drawn centered on top of the image.
        Text(
            text = item.id.toString(),
            color = colorResource(R.color.pnpGold),
            fontSize = 32.sp,
            textAlign = TextAlign.Center
        )
    }
}

private fun isUnlocked(gateId: Int, actualDate: LocalDate): Boolean {
    // && binds tighter than ||. Every door is therefore unlocked throughout January, whatever its
    // id. In December, door n unlocks on day n. For example, on December 5 ids 1–5 return true and
    // id 6 returns false. In every other month, all doors return false.
    return actualDate.month == Month.JANUARY || actualDate.month == Month.DECEMBER && gateId <= actualDate.dayOfMonth
}
