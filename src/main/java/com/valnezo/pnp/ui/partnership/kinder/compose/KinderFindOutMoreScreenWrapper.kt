/*
 * Builds a partnership landing screen with a header of logos, a video card covered by a preview
 * image until playback starts, an optional banner card, and a list of four numbered steps. The
 * wrapper collects view state from the view model, keeps a single player view and player facade
 * across recompositions, and attaches the view to the facade once. When a video URL arrives, the
 * facade is initialized with it. The step list is built from the asset map, and everything is
 * passed to a stateless screen composable. Tapping play hides the overlay and starts the facade,
 * which requires that the player view was attached first.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.partnership.kinder.KinderFindOutMoreViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderFindOutMoreViewState
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerModel
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerView
import com.valnezo.pnp.video.getVideoPlayerFacade
import org.koin.compose.viewmodel.koinViewModel

/**
 * Connects the view model, the video player and navigation. The stateless screen only receives
 * plain values and two callbacks, so all state changes come back through onPlay and onBack.
 */
@Composable
fun KinderFindOutMoreScreenWrapper(
    navigationCallbacks: KinderFindOutMoreNavigationCallbacks,
    model: KinderFindOutMoreViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val koin = org.koin.compose.getKoin()

    // Remembered so that recomposition reuses the same view. The AndroidView factory below returns
    // this instance, and the facade is bound to it. The width matches the parent and the height
    // wraps, while the 16:9 card sets the real size.
    val videoPlayerView = remember {
        VideoPlayerView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    // Created once with the lifecycle owner captured at first composition. If that owner changes
    // later, this facade is not rebuilt.
    val videoPlayerFacade = remember {
        getVideoPlayerFacade(lifecycleOwner, FullScreenMode.HORIZONTAL, koin)
    }

    // Starts true and is set false only by onPlay. Nothing sets it back to true. Plain remember
    // means a fresh composition, such as a recreated activity, shows the overlay again.
    var showOverlay by remember { mutableStateOf(true) }

    // Keyed on Unit, so the player view is handed to the facade once each time this composable
    // enters composition. onDispose is empty, so nothing is detached when it leaves.
    DisposableEffect(Unit) {
        videoPlayerFacade.onPreviewViewCreated(lifecycleOwner, videoPlayerView.playerView)
        onDispose { }
    }

    // A default-constructed state is shown until the view model's flow emits its first value.
    val state by model.observeState().collectAsState(KinderFindOutMoreViewState())
    val assets = state.assets

    // Keyed on the URL, so initialize runs again only when the URL changes. While the URL is null,
    // no effect is launched.
    state.videoUrl?.let { videoUrl ->
        LaunchedEffect(videoUrl) {
            videoPlayerFacade.initialize(videoUrl)
        }
    }

    // Rebuilt only when assets changes by equality. Each step pairs an asset-map lookup for its
    // icon with two string resources. A missing key gives a null imageUrl, so that row's image
    // request has null data. With assets still null the list is empty and no step rows appear.
    val list = remember(assets) {
        if (assets != null) {
            listOf(
                PartnerModel(
                    null, imageUrl = assets["kinder_findoutmore_step1_icon"],
                    stepTitle = TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content2),
                    stepDescription = R.string.pages_kinder_videoLandingPage_content3
                ),
                PartnerModel(
                    null, imageUrl = assets["kinder_findoutmore_step2_icon"],
                    stepTitle = TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content4),
                    stepDescription = R.string.pages_kinder_videoLandingPage_content5
                ),
                PartnerModel(
                    null, imageUrl = assets["kinder_findoutmore_step3_icon"],
                    stepTitle = TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content6),
                    stepDescription = R.string.pages_kinder_videoLandingPage_content7
                ),
                PartnerModel(
                    null, imageUrl = assets["kinder_findoutmore_step4_icon"],
                    stepTitle = TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content8),
                    stepDescription = R.string.pages_kinder_videoLandingPage_content9
                )
            )
        } else emptyList()
    }

    // onPlay hides the overlay before calling play, so the player view underneath is uncovered
    // when playback begins.
    KinderFindOutMoreScreen(
        state = state,
        list = list,
        videoPlayerView = videoPlayerView,
        showOverlay = showOverlay,
        onBack = navigationCallbacks.onNavigateUp,
        onPlay = {
            showOverlay = false
            videoPlayerFacade.play()
        }
    )
}

/**
 * Stateless rendering. The only inputs are the parameters, and the only outputs are the onBack and
 * onPlay callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun KinderFindOutMoreScreen(
    state: KinderFindOutMoreViewState,
    list: kotlin.collections.List<PartnerModel>,
    videoPlayerView: VideoPlayerView,
    showOverlay: Boolean,
    onBack: () -> Unit,
    onPlay: () -> Unit,
) {
    val context = LocalContext.current
    val assets = state.assets
    Column(modifier = Modifier.fillMaxSize()) {
        // Top app bar with back button
        TopAppBar(title = {}, navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        })
        // Everything above the steps sits in one lazy item, so the header, video card and banner
        // scroll as a single block. The 48dp bottom padding keeps the last step clear of the
        // screen edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 48.dp)
        ) {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                ) {
                    // Header section
                    Text(
                        text = stringResource(R.string.pages_kinder_videoLandingPage_experienceOfferedBy),
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                    Row(
                        modifier = Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.img_logo_gray_text),
                            contentDescription = null,
                            modifier = Modifier.height(30.dp)
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Image(
                            painter = painterResource(R.drawable.ic_and), contentDescription = null,
                            modifier = Modifier.size(30.dp)
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        // The partner logo is only requested once assets are loaded. It is 104dp
                        // wide at 16:9, so it is about 58.5dp tall and is fitted inside without
                        // cropping.
                        if (assets != null) {
                            AsyncImage(
                                model = ImageRequest.Builder(context).data(assets["kinder_logo"]?.value).crossfade(true).build(),
                                contentDescription = null, modifier = Modifier
                                    .width(104.dp)
                                    .aspectRatio(16f / 9f), contentScale = ContentScale.Fit
                            )
                        }
                    }
                    Text(
                        text = stringResource(R.string.pages_kinder_videoLandingPage_title),
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                    Text(
                        text = stringResource(R.string.pages_kinder_videoLandingPage_content),
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(top = 16.dp)
                    )

                    // Video card
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp)
                            .aspectRatio(16f / 9f),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        // Children of this Box draw in order, so the overlay image and the play
                        // button lie above the player view. As an example, on a 360dp-wide screen
                        // the card is 312dp wide after 24dp padding per side, making it 175.5dp
                        // tall.
                        Box(Modifier.fillMaxSize()) {
                            // The factory returns the remembered view rather than creating one, so
                            // the facade keeps controlling the view shown here.
                            AndroidView(
                                factory = { videoPlayerView }, modifier = Modifier.fillMaxSize()
                            )
                            // The overlay needs both showOverlay and loaded assets. While assets
                            // is null the player view is uncovered and there is no button to call
                            // onPlay.
                            if (showOverlay && assets != null) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context).data(assets["kinder_find_out_family"]?.value).crossfade(true).build(),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                                )
                                // The button has empty content, so it draws no icon of its own. It
                                // is a 64dp centred tap target over the preview image and the only
                                // caller of onPlay on this screen.
                                IconButton(
                                    onClick = onPlay,
                                    modifier = Modifier
                                        .size(64.dp)
                                        .align(Alignment.Center)
                                ) { }
                            }
                        }
                    }

                    // The banner exists only once assets are loaded. At 13:16, a 312dp-wide card
                    // is 384dp tall.
                    if (assets != null) {
                        // Banner card
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .aspectRatio(13f / 16f),
                            shape = RoundedCornerShape(12.dp),
                            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
                        ) {
                            Box(Modifier.fillMaxSize()) {
                                // FillBounds stretches the image to the card's exact size without
                                // keeping its own proportions.
                                AsyncImage(
                                    model = ImageRequest.Builder(context).data(assets["kinder_find_out_more_widget"]?.value).crossfade(true).build(),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillBounds
                                )
                                // White text is pinned to the bottom-left over the image, with
                                // 24dp inset on every side.
                                Column(
                                    modifier = Modifier
                                        .align(Alignment.BottomStart)
                                        .padding(24.dp)
                                ) {
                                    Text(
                                        text = stringResource(R.string.pages_kinder_videoLandingPage_adventCalendarBanner_title),
                                        style = MaterialTheme.typography.titleLarge,
                                        color = Color.White,
                                        fontWeight = FontWeight.Medium
                                    )
                                    androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
                                    Text(
                                        text = stringResource(R.string.pages_kinder_videoLandingPage_adventCalendarBanner_content),
                                        color = Color.White,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Gap between the top block and the first step row.
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Items have no explicit key, so rows are identified by position. In the empty-list
            // case this adds nothing.
            items(list) { model ->
                PartnerStepItem(model)
            }

            // Gap after the last step, which adds to the LazyColumn's 48dp bottom content padding.
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Draws one step as a 64dp rounded, cropped icon beside a bold title and a description.
 */
@Composable
internal fun PartnerStepItem(model: PartnerModel) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context).data(model.imageUrl?.value).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column whatever width remains after the 64dp icon. The 16dp
        // start padding separates it from the icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A resource title is resolved through stringResource. A String title with a null
            // value, or a null title, becomes an empty string, so the Text always gets a non-null
            // value.
            val stepTitle = when (val st = model.stepTitle) {
                is TextViewValue.Resource -> stringResource(st.value)
                is TextViewValue.String -> st.value ?: ""
                null -> ""
            }
            Text(
                text = stepTitle,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )
            // stepDescription is a resource id passed straight to stringResource, so it must name
            // an existing string or resolution fails at runtime.
            Text(
                text = stringResource(model.stepDescription),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
