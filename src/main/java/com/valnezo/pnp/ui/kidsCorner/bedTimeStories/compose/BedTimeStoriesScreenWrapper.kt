/*
 * Shows a scrollable list of bedtime story videos and plays a tapped story full screen through a
 * video player facade. The wrapper builds the item list once from string resources and the
 * language reported by the view model. It hands that list to a stateless screen that draws each
 * entry as a thumbnail row. A tap tags the user in the activity-scoped main view model, loads the
 * story into the facade as a single-video sequence and then opens full screen. A lifecycle
 * observer ends any cast session on resume, and both it and the facade's cast listener are removed
 * when the wrapper leaves composition.
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories.compose

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.ui.kidsCorner.bedTimeStories.BedTimeItem
import com.valnezo.pnp.ui.kidsCorner.bedTimeStories.BedTimeStoriesViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade

import org.koin.compose.getKoin
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun BedTimeStoriesScreenWrapper(
    navigationCallbacks: BedTimeStoriesNavigationCallbacks,
    viewModel: BedTimeStoriesViewModel = koinViewModel()
) {
    val appContext = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val koin = getKoin()

    // The cast throws if the local context is not a ComponentActivity; using the activity as store
    // owner shares its existing main view model instead of creating one scoped to this screen.
    val mainViewModel: MainActivityViewModel =
        koinViewModel(viewModelStoreOwner = appContext as ComponentActivity)
    // remember is unkeyed, so one facade built with the first lifecycle owner survives every
    // recomposition.
    val facade = remember {
        getVideoPlayerFacade(lifecycleOwner, FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY, koin)
    }

    // Language and items are resolved once per composition entry, so a later language change only
    // shows after the wrapper is recomposed from scratch.
    val localLanguage = remember { viewModel.getLocalLanguage() }
    val bedTimeItems = remember {
        buildBedTimeItems(appContext, localLanguage)
    }

    // Keyed on the lifecycle owner: onDispose runs when the owner changes or the wrapper leaves
    // composition, and the effect then re-registers for a new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // addObserver replays events up to the current state, so this also fires right
                // away if the owner is already resumed.
                facade.endCurrentCastSessionWhenCasting()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            facade.removeCastListener()
        }
    }

    // Inside the click handler initialize must come before openFullScreen so the facade holds the
    // chosen sequence when full screen opens.
    BedTimeStoriesScreen(
        items = bedTimeItems,
        onNavigateUp = navigationCallbacks.onNavigateUp,
        onItemClick = { item ->
            mainViewModel.setUserTag("watchedBedtimeStory")
            facade.initialize(
                SingleVideoSequence(
                    item.videoUrl,
                    item.name
                )
            )
            facade.openFullScreen(
                appContext,
                true
            )
        }
    )
}

/**
 * Stateless, so previews and callers supply the items and both callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BedTimeStoriesScreen(
    items: List<BedTimeItem>,
    onNavigateUp: () -> Unit,
    onItemClick: (BedTimeItem) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.kids_bedtime_stories_screen_title)) },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.action_back)
                    )
                }
            }
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(items) { item ->
                BedTimeStoryItem(
                    item = item,
                    onClick = { onItemClick(item) }
                )
                // The divider follows every row, including the last one.
                HorizontalDivider()
            }
        }
    }
}

@Composable
internal fun BedTimeStoryItem(
    item: BedTimeItem,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 150dp width at a 4:3 aspect ratio gives a 112.5dp tall box, and Crop fills it by
        // trimming images of any other ratio; the image has no description because the name is
        // shown beside it.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(item.imageUrl.value)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(150.dp)
                .aspectRatio(4 / 3f),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text the row width left after the fixed image, so long names wrap
        // instead of pushing the image out.
        Text(
            text = item.name,
            style = MaterialTheme.typography.titleSmall,
            color = getColorFromAttribute(R.attr.colorAccentVariant),
            modifier = Modifier
                .weight(1f)
                .padding(8.dp)
        )
    }
}

/**
 * Story numbers double as positions in the name list (number minus one) and as file suffixes. For
 * example, 7 gives "07", the seventh name resource and a video path under the language folder. The
 * image path has no language part, so pictures are shared. The language string goes into the path
 * unchanged, so "IT" passes the check but keeps its case in the URL.
 */
private fun buildBedTimeItems(context: Context, language: String): List<BedTimeItem> {
    // Italian uses stories 6 to 10 only
    val range = if (language.equals("it", ignoreCase = true)) 6..10 else 1..10
    val nameResIds = listOf(
        R.string.kids_bdtm_01,
        R.string.kids_bdtm_02,
        R.string.kids_bdtm_03,
        R.string.kids_bdtm_04,
        R.string.kids_bdtm_05,
        R.string.kids_bdtm_06,
        R.string.kids_bdtm_07,
        R.string.kids_bdtm_08,
        R.string.kids_bdtm_09,
        R.string.kids_bdtm_10
    )
    return range.map { index ->
        val padded = if (index < 10) "0$index" else index.toString()
        val videoUrl = VideoUrl("https://mm.storyhost.example/bdtm/videos/$language/bdtm_$padded.mp4")
        val imageUrl = ImageUrl("https://mm.storyhost.example/bdtm/pictures/bdtm_$padded.jpg")
        BedTimeItem(
            index,
            context.getString(nameResIds[index - 1]),
            videoUrl,
            imageUrl
        )
    }
}

/**
 * Four sample items with indices 0 to 3. The pad uses index plus one, so thumbnails 01 to 04 load
 * while names read "Name 0" to "Name 3".
 */
@Preview(showBackground = true)
@Composable
private fun BedTimeStoriesScreenPreview() {
    PnpTheme {
        BedTimeStoriesScreen(
            items = List(4) { index ->
                val pad = if (index < 9) "0${index + 1}" else "${index + 1}"
                BedTimeItem(
                    index,
                    "Name $index",
                    VideoUrl("https://www.youtube.com/watch?v=kgB67HvAL_w"),
                    ImageUrl("https://mm.storyhost.example/bdtm/pictures/bdtm_$pad.jpg")
                )
            },
            onNavigateUp = {},
            onItemClick = {}
        )
    }
}
