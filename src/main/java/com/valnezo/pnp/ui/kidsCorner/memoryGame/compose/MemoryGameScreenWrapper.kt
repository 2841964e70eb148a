/*
 * Runs the kids' memory game screen by wiring a MemoryGameViewModel to a stateless layout.
 * MemoryGameScreenWrapper collects the view model's state, starts the game, pauses and resumes its
 * timer with the host lifecycle, and shows the start and congratulation dialogs. MemoryGameScreen
 * draws the top bar, the StatsBar and the CardGrid. CardGrid turns each MemoryCard into a
 * MemoryCardView with image URLs from the state's asset map. Card taps travel back up as a card
 * index to viewModel.onCardClicked, and the view model's new state redraws the grid.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame.compose

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.memoryGame.MemoryCard
import com.valnezo.pnp.ui.kidsCorner.memoryGame.MemoryGameState
import com.valnezo.pnp.ui.kidsCorner.memoryGame.MemoryGameViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point for the screen; navigation leaves through the two callbacks, and all game decisions
 * are left to the view model.
 */
@Composable
fun MemoryGameScreenWrapper(
    navigationCallbacks: MemoryGameNavigationCallbacks,
    viewModel: MemoryGameViewModel = koinViewModel(),
) {
    val context: Context = LocalContext.current
    // The hosting context must be a ComponentActivity, or this cast throws.
    val activity: ComponentActivity = context as ComponentActivity
    // Scoping to the activity returns the activity's own MainActivityViewModel instance, not one
    // owned by this screen.
    val mainModel: MainActivityViewModel = koinViewModel(viewModelStoreOwner = activity)
    val state: MemoryGameState by viewModel.state.collectAsState()

    // A Unit key runs this once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // The collector gets its own coroutine and stays active while the screen is composed; every
    // gameStartedEvent emission sets the user tag again.
    LaunchedEffect(Unit) {
        viewModel.gameStartedEvent.collect {
            mainModel.setUserTag("playedMemoryGame")
        }
    }

    // Handle lifecycle: pause timer on background, resume on foreground
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, the observer is removed from the old lifecycle and added
    // to the new one.
    DisposableEffect(lifecycleOwner) {
        val observer: LifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> viewModel.pauseTimer()
                Lifecycle.Event.ON_RESUME -> viewModel.resumeTimer()
                else -> {}
            }
        }
        // A lifecycle that is already resumed delivers ON_RESUME to a newly added observer, so
        // resumeTimer is also called when the screen first appears.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops timer calls after the screen leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Dialogs are composed after the screen, so they draw on top of it; both show if both flags
    // are true.
    MemoryGameScreen(
        cards = state.cards,
        currentScore = state.currentScore,
        currentTime = state.currentTime,
        bestTime = state.bestTime,
        assetUrls = state.assetUrls,
        onNavigateUp = navigationCallbacks.onNavigateUp,
        onCardClicked = viewModel::onCardClicked,
    )

    if (state.showStartDialog) {
        StartGameDialog(viewModel::onStartClicked)
    }

    if (state.showCongratulationDialog) {
        // onQuitRequested runs before navigation, so the view model handles the quit while the
        // screen still exists.
        CongratulationDialog(viewModel::onReplayClicked, onQuit = {
            viewModel.onQuitRequested()
            navigationCallbacks.onQuit()
        }, time = state.currentTime)
    }
}

@Composable
private fun MemoryCardView(
    card: MemoryCard,
    cardImageUrl: String?,
    backImageUrl: String?,
    onClick: () -> Unit,
) {
    val context: Context = LocalContext.current
    // Cards in state 2 stay face up
    val isFlippedVisually: Boolean = card.isFlipped || card.state == 2

    // Rotation animates over 600 ms between 0 (face down) and 180 (face up).
    val rotation: Float by animateFloatAsState(
        targetValue = if (isFlippedVisually) 180f else 0f,
        animationSpec = tween(600),
        label = "cardFlip",
    )

    val modifier: Modifier = Modifier
        .aspectRatio(1f)
        .clickable(enabled = !isFlippedVisually) { onClick() }
        .graphicsLayer {
            rotationY = rotation
            // The camera distance is multiplied by the screen density, so the 3D flip keeps
            // similar proportions on every screen.
            cameraDistance = 12f * density
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The face is swapped at the 90-degree midpoint, when the card is edge-on and nothing
        // shows. For example, going face up the back shows from 0 to 90 and the front from just
        // past 90 to 180; exactly 90 still shows the back.
        if (rotation <= 90f) {
            // Back visible (face down)
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // White background
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White, RoundedCornerShape(2.dp))
                        .shadow(elevation = 2.dp, shape = RoundedCornerShape(2.dp)),
                )
                // With no back URL the card shows only its white background.
                if (backImageUrl != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(backImageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        } else {
            // Front visible, counter-rotated so it is not mirrored
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // The parent is at 180 when this shows, so the counter-rotation turns the
                        // content the right way round.
                        rotationY = 180f
                    },
                contentAlignment = Alignment.Center,
            ) {
                // White background
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White, RoundedCornerShape(2.dp))
                        .shadow(elevation = 2.dp, shape = RoundedCornerShape(2.dp)),
                )
                // A missing or unresolved image URL leaves the face as a plain white tile.
                if (cardImageUrl != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(cardImageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(end = 3.dp, bottom = 3.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}

/**
 * TopAppBar is an experimental Material 3 API, so this opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MemoryGameScreen(
    cards: List<MemoryCard>,
    currentScore: Int,
    currentTime: Int,
    bestTime: Int,
    assetUrls: AssetUrls?,
    onNavigateUp: () -> Unit,
    onCardClicked: (Int) -> Unit,
) {
    // The top bar, divider and stats bar take their own heights, and the background box fills the
    // rest.
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.memory_game_title), color = Color.White) },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    Icon(
                        painter = painterResource(R.drawable.arrow_scroll_down_double),
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            },
        )

        HorizontalDivider()

        // Stats bar
        StatsBar(
            currentScore = currentScore,
            currentTime = currentTime,
            bestTime = bestTime,
        )

        // Grid area with background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(R.drawable.back_gift_sorter),
                    contentScale = ContentScale.Crop,

                ),
            contentAlignment = Alignment.Center,
        ) {
            // Until the view model supplies cards, only the background is drawn.
            if (cards.isNotEmpty()) {
                CardGrid(
                    cards = cards,
                    assetUrls = assetUrls,
                    onCardClicked = onCardClicked,
                )
            }
        }
    }
}

@Composable
private fun StatsBar(
    currentScore: Int,
    currentTime: Int,
    bestTime: Int,
) {
    val textColor: Color = colorResource(R.color.game_stats_text_color)
    // The theme's button color sits behind the stats at 80 percent opacity.
    val buttonNormalColor = getColorFromAttribute(R.attr.colorButtonNormal)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(buttonNormalColor.copy(alpha = 0.8f))
            .padding(
                horizontal = dimensionResource(R.dimen.kids_memory_item_margin),
                vertical = dimensionResource(R.dimen.kids_memory_grid_spacing),
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Time
        Column {
            Text(
                text = stringResource(R.string.game_time_lbl),
                color = textColor,
                fontSize = 12.sp,
            )
            // The same formatTime is used for the current time and the best time, so both show in
            // one format.
            Text(
                text = MemoryGameViewModel.formatTime(currentTime),
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // Score
        Text(
            text = currentScore.toString(),
            color = textColor,
            fontSize = 28.sp,
            textAlign = TextAlign.Center,
        )

        // Best time
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = stringResource(R.string.game_best_time_lbl),
                color = textColor,
                fontSize = 12.sp,
            )
            // A best time of 0 means no best time, so "--:--" shows instead of a formatted zero.
            Text(
                text = if (bestTime != 0) MemoryGameViewModel.formatTime(bestTime) else "--:--",
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
private fun CardGrid(
    cards: List<MemoryCard>,
    assetUrls: AssetUrls?,
    onCardClicked: (Int) -> Unit,
) {
    // Three fixed columns with equal spacing, so cards fill the rows from left to right and top to
    // bottom.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.padding(dimensionResource(R.dimen.kids_memory_grid_spacing)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.kids_memory_grid_spacing)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.kids_memory_grid_spacing)),
    ) {
        // Card indexes must be unique because lazy grid keys cannot repeat. The key ties each
        // card's flip animation state to the same card when the list changes.
        items(
            items = cards,
            key = { it.index },
        ) { card ->
            val cardImageUrl: String? = assetUrls?.get(
                "memory_card_" + card.imageId,
            )?.value
            // Every card uses the same back image key.
            val backImageUrl: String? = assetUrls?.get("memory_card_behind")?.value

            // The click passes card.index, the same value used as the grid key, so the view model
            // can identify the card.
            MemoryCardView(
                card = card,
                cardImageUrl = cardImageUrl,
                backImageUrl = backImageUrl,
                onClick = { onCardClicked(card.index) },
            )
        }
    }
}
