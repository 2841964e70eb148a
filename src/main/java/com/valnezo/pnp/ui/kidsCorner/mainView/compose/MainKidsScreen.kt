/*
 * Draws the kids' corner home screen: a full-screen background image, an optional snowfall layer,
 * a header with the language-specific logo and a button back to the parent area, and a scrolling
 * grid of activity tiles. Every tile is a KidsCard, and each click is passed straight to a
 * callback, so the caller handles all navigation and state. The screen shows the Santa messages
 * tile on its own, then a two-column grid of games that appears only when the current language is
 * in the state's list of locales that are not limited offers. Some tiles are drawn in grayscale,
 * depending on the isLocked and isAdventLocked flags.
 */
package com.valnezo.pnp.ui.kidsCorner.mainView.compose

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.jetradarmobile.snowfall.SnowfallView
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsViewModel
import com.valnezo.pnp.ui.views.compose.NewBadge
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

@Composable
fun MainKidsScreen(
    state: MainKidsViewModel.State,
    assets: AssetUrls,
    language: String,
    isLocked: Boolean,
    isAdventLocked: Boolean,
    isLimited: Boolean,
    showSnowfall: Boolean,
    onSantaMessagesClick: () -> Unit,
    onAdventCalendarClick: () -> Unit,
    onBedtimeStoriesClick: () -> Unit,
    onMemoryGameClick: () -> Unit,
    onElfGameClick: () -> Unit,
    onDanceGameClick: () -> Unit,
    onSingingLessonsClick: () -> Unit,
    onMrsClausStoriesClick: () -> Unit,
    onSwitchToParentClick: () -> Unit,
) {

    // The context is only passed on to ResizableAsyncImage for loading images.
    val context = LocalContext.current
    // Resolved once here and shared by the switch button's icon and its label.
    val pnpRed = colorResource(id = R.color.pnpRed)
    val iconPadding = 8.dp
    // Collects the language codes of every locale entry that is not a limited offer. For example,
    // if localeList holds "en" (not limited) and "de" (limited offer), the result is ["en"].
    val gameList = state.localeList.filter { !it.isLimitedOffer }.map { it.languageCode }
    // This exact string match decides whether the game grid is shown. In the example above,
    // language "de" gives false, so only the Santa messages tile appears.
    val isGameAvailable = gameList.contains(language)

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Box stacks its children in the order they are declared, so this background sits under
        // the snowfall and the scrolling content. A missing asset key passes a null url.
        ResizableAsyncImage(
            url = assets["kid_corner_main_background"]?.value,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            context = context
        )

        if (showSnowfall) {
            // The factory inflates the snowfall layout once. The update block then calls
            // restartFalling on the created view, so the flakes start moving once the layer is
            // shown.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = {
                    val inflater = LayoutInflater.from(it)
                    return@AndroidView inflater.inflate(R.layout.view_snowfall, null) as SnowfallView
                },
                update = {
                    it.restartFalling()
                }
            )
        }


        // The scroll state lives inside this column, so the tiles can run past the screen height
        // while the background and snowfall stay fixed behind them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
            ) {
            // The 64dp top padding pushes the header down from the top edge of the screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        end = 16.dp,
                        top = 64.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The asset key is built from the uppercased language; for example, "en" looks up
                // "pnp_logo_EN". weight(1f) gives the logo whatever width the switch button leaves
                // over.
                ResizableAsyncImage(
                    url = assets["pnp_logo_${language.uppercase()}"]?.value,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(16f / 9f),
                    contentScale = ContentScale.Inside,
                    context = context
                )

                // clip comes before background so the light gray fill gets rounded corners.
                // clickable comes before the horizontal padding, so the padded area is also part
                // of the touch target.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF5F5F5))
                        .clickable {
                            onSwitchToParentClick()
                        }
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // The icon has no content description because the text label next to it names
                    // the action.
                    Icon(
                        modifier = Modifier.padding(iconPadding),
                        tint = pnpRed,
                        painter = painterResource(id = R.drawable.ic_kids_corner),
                        contentDescription = null,
                    )

                    Text(
                        text = stringResource(id = R.string.kids_btn_switch_parents_lbl),
                        color = pnpRed
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {

                Spacer(modifier = Modifier.height(16.dp))


                // This tile is shown in every language, outside the isGameAvailable check.
                KidsCard(
                    url = assets["kid_corner_main_message_tile"],
                    title = stringResource(id = R.string.kids_messages_tle),
                    modifier = Modifier.fillMaxWidth(),
                    isGrayed = false,
                    isLoading = false,
                    onClick = onSantaMessagesClick
                )

                // All of the two-column rows below are shown only for languages found in gameList.
                if (isGameAvailable) {
                    Spacer(modifier = Modifier.height(32.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {

                        // The elf game is the only tile that passes a badge, so it is the only one
                        // marked as new.
                        KidsCard(
                            url = assets["elf_game_thumbnail"],
                            title = stringResource(id = R.string.kidscorner_elfGame_tle),
                            modifier = Modifier.weight(1f),
                            isGrayed = false,
                            isLoading = false,
                            badge = stringResource(id = R.string.item_new_lbl),
                            onClick = onElfGameClick
                        )

                        // This tile is grayed out whenever isLocked is false, and it stays
                        // clickable either way, because KidsCard only changes how it draws.
                        KidsCard(
                            url = assets["mrs_claus_singing_lessons"],
                            title = stringResource(id = R.string.kidscorner_singinglessons_lbl),
                            modifier = Modifier.weight(1f),
                            isGrayed = !isLocked,
                            isLoading = false,
                            onClick = onSingingLessonsClick,
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        KidsCard(
                            url = assets["mrs_claus_stories"],
                            title = stringResource(id = R.string.kidscorner_stories_lbl),
                            modifier = Modifier.weight(1f),
                            isGrayed = !isLocked,
                            isLoading = false,
                            onClick = onMrsClausStoriesClick
                        )

                        // The dance tile is never grayed, whatever the lock flags are.
                        KidsCard(
                            url = assets["kid_corner_main_dance_tile"],
                            title = stringResource(id = R.string.kids_dancinggame_tle),
                            modifier = Modifier.weight(1f),
                            isGrayed = false,
                            isLoading = false,
                            onClick = onDanceGameClick
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        KidsCard(
                            url = assets["kid_corner_main_bedtime_tile"],
                            title = stringResource(id = R.string.kidscorner_bedtime_lbl),
                            modifier = Modifier.weight(1f),
                            isGrayed = !isLocked,
                            isLoading = false,
                            onClick = onBedtimeStoriesClick
                        )

                        // The advent tile follows its own flag: it is grayed when isAdventLocked
                        // is false, whatever isLocked is.
                        KidsCard(
                            url = assets["kid_corner_main_advent_tile"],
                            title = stringResource(id = R.string.kids_advent_calendar_tle),
                            modifier = Modifier.weight(1f),
                            isGrayed = !isAdventLocked,
                            isLoading = false,
                            onClick = onAdventCalendarClick
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        KidsCard(
                            url = assets["kid_corner_main_memory_tile"],
                            title = stringResource(id = R.string.game_memory_tle),
                            modifier = Modifier.weight(1f),
                            isGrayed = false,
                            isLoading = false,
                            onClick = onMemoryGameClick
                        )

                        // The weighted empty spacer fills the second column, so the lone memory
                        // tile keeps half the row width, matching the tiles above it.
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    // Bottom gap so the last row does not touch the end of the scroll area.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Draws one activity tile: a 16:9 image with an optional grayscale filter, a dark gradient at the
 * bottom, an optional progress spinner and an optional top-left badge, with a single-line title on
 * a red strip underneath. Clicking anywhere on the card calls onClick, whatever the grayed or
 * loading state is.
 */
@Composable
private fun KidsCard(
    url: ImageUrl?,
    title: String,
    modifier: Modifier = Modifier,
    isGrayed: Boolean = false,
    isLoading: Boolean = false,
    badge : String? = null,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val backgroundColor = colorResource(id = R.color.pnpRed)

    // Draws the image first, then covers it with a gray rectangle in Saturation blend mode. That
    // blend keeps the image's hue and luminosity but takes the saturation of gray, which is zero,
    // so the tile turns grayscale.
    val grayscaleModifier = Modifier.drawWithContent {
        drawContent()
        drawRect(
            color = Color.Gray,
            blendMode = BlendMode.Saturation
        )
    }

    // clickable is added after the caller's modifier, so sizing such as weight or fillMaxWidth is
    // applied first and the whole card responds to taps.
    Card(
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        ),
        modifier = modifier
            .clickable(
                onClick = onClick
            )
    ) {
        Column(
            Modifier,
        ) {
            // The center alignment places the spinner in the middle of the image. The badge
            // overrides this alignment with its own.
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // shouldRespectAspectRatio is set together with aspectRatio(16f / 9f), so every
                // tile image has the same proportions, and Crop fills that frame.
                ResizableAsyncImage(
                    url = url?.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .then(if (isGrayed) grayscaleModifier else Modifier),
                    shouldRespectAspectRatio = true,
                    contentScale = ContentScale.Crop,
                    context = context
                )

                // This overlay uses the same width and 16:9 ratio as the image so the gradient
                // covers it exactly. It stays clear down to 60% of the height, then darkens to 50%
                // black at the bottom.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .background(
                            brush = Brush.verticalGradient(
                                0.0f to Color.Transparent,
                                0.6f to Color.Transparent,
                                1.0f to Color.Black.copy(alpha = 0.5f)
                            )
                        )

                )

                // The spinner is drawn last of the stacked layers except the badge, so it appears
                // above the image and the gradient.
                if (isLoading) {
                    CircularProgressIndicator()
                }

                // The badge is added only when a label is given, pinned to the top-left corner
                // with 14dp of inset.
                if (badge != null)
                NewBadge(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(14.dp),
                    text = badge
                )
            }

            // The title is limited to one line and ellipsized, so long translated titles cannot
            // change the card's height and break the alignment of the rows.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(4.dp),
                text = title,
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * The preview enables the elf game and advent flags in the state, passes an empty asset map,
 * English, and both lock flags set to true, with snowfall off. Every click callback does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun MainKidsScreenPreview() {
    MainKidsScreen(
        state = MainKidsViewModel.State(
            isElfGamesEnabledV2 = true,
            isAdventCalendarEnabledV2 = true,
        ),
        assets = AssetUrls(emptyMap()),
        language = "en",
        isLocked = true,
        isAdventLocked = true,
        isLimited = true,
        showSnowfall = false,
        onSantaMessagesClick = {},
        onAdventCalendarClick = {},
        onBedtimeStoriesClick = {},
        onMemoryGameClick = {},
        onElfGameClick = {},
        onDanceGameClick = {},
        onSingingLessonsClick = {},
        onMrsClausStoriesClick = {},
        onSwitchToParentClick = {}
    )
}
