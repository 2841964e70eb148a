/*
 * Draws the bedtime-story call screen: a top bar with a back arrow and a divider, then a scrolling
 * column over a faint diagonal gold gradient. The column shows two logos, a title, two story
 * images joined by a plus sign, a "how it works" link and a card with single- and multi-recipient
 * choices. Every image URL is looked up by a fixed key in state.assetsUrls, and the key for the
 * PNP logo depends on the device language. Apart from the scroll position the screen holds no
 * state, and each tap is passed to a lambda supplied by the caller.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.compose

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.ChpBedtimeCallViewState
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.PnpThemeExtended
import com.valnezo.pnp.ui.views.compose.NewBadge
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import java.util.Locale

/**
 * Reads only state.assetsUrls from the view state, so any other field of ChpBedtimeCallViewState
 * has no effect on this screen. Taps on the back arrow, the "how it works" text and the two option
 * cards each call only their own lambda.
 */
@Composable
fun ChpBedtimeStoryCallScreen(
    state: ChpBedtimeCallViewState,
    onNavigateUp: () -> Unit,
    onHowItWorksClick: () -> Unit,
    onSingleRecipientClick: () -> Unit,
    onMultiRecipientClick: () -> Unit,
) {
    // The same context is handed to every ResizableAsyncImage on the screen.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is empty, so the bar shows only the back arrow, and the icon has no content
        // description.
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.Gray
        )
        // An infinite coordinate in a Compose linear gradient resolves to the drawn area's width
        // or height, so this runs diagonally from the top-right to the bottom-left corner. It is
        // gold at both ends and pale at the midpoint.
        val lightAccentGradient = Brush.linearGradient(
            0.0f to Color(0xFFCAA655),
            0.5f to Color(0xFFFFE9C9),
            1.0f to Color(0xFFCAA655),
            start = Offset(Float.POSITIVE_INFINITY, 0.0f),
            end = Offset(0.0f, Float.POSITIVE_INFINITY)
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // Painted behind the scrolling content at 40% opacity, so it tints the
                    // background without covering the images or text.
                    drawRect(lightAccentGradient, alpha = 0.4f)
                }) {
            // verticalScroll comes before padding, so the large margin sits inside the scrolled
            // content and moves with it instead of staying fixed at the edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(id = R.dimen.margin_large)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_button_horizontal)))
                // The safe-call chain yields a null URL if the map is null, the key is absent or
                // the entry's value is null. The image then receives a null model.
                val pnpLogoUrl = state.assetsUrls?.get(getPnpLogoAssetName())?.value
                val chpLogoUrl = state.assetsUrls?.get("chp_logo_2024")?.value
                // The text in the middle has no weight and is measured first. The two logos split
                // the leftover width 35:45. With 320dp left over, the PNP logo gets 140dp and the
                // partner logo 180dp, each including its 4dp inner padding.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ResizableAsyncImage(model = pnpLogoUrl,
                        modifier = Modifier
                            .weight(0.35f)
                            .padding(end = 4.dp),
                        contentScale = ContentScale.Fit,
                        context = context)
                    Text(text = stringResource(R.string.kinder_generic_for_lbl),
                        color = PnpThemeExtended.colors.premium,
                        style = MaterialTheme.typography.headlineSmall)
                    ResizableAsyncImage(model = chpLogoUrl,
                        modifier = Modifier
                            .weight(0.45f)
                            .padding(start = 4.dp),
                        contentScale = ContentScale.Fit,
                        context = context)
                }
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_button_horizontal)))
                Text(text = stringResource(R.string.chp_bedtimeStory_tle),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_button_horizontal)))
                val bedtimeUrl1 = state.assetsUrls?.get("chp_bedtime_1")?.value
                val bedtimeUrl2 = state.assetsUrls?.get("chp_bedtime_2")?.value
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Each card has weight 0.4, and the plus circle takes a fixed 40dp (32dp plus
                    // 4dp on each side). In a 360dp row, each card gets 160dp of width, and the
                    // 16:9 ratio makes it 90dp tall.
                    Card(modifier = Modifier
                        .weight(0.4f)
                        .aspectRatio(16f / 9f)) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            ResizableAsyncImage(model = bedtimeUrl1,
                                modifier = Modifier.fillMaxSize(),
                                context = context)
                            // Declared after the image in the same Box, so it is drawn on top of
                            // it. Only the first story image carries the badge.
                            NewBadge(
                                text = stringResource(id = R.string.item_new_lbl),
                                modifier = Modifier
                                    .align(Alignment.TopStart)
                                    .padding(14.dp),
                            )
                        }

                    }
                    // The circle has a fixed size so that it never gets any of the weighted width
                    // meant for the cards.
                    Box(modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(32.dp)
                        .background(color = PnpThemeExtended.colors.premiumStrong,
                            shape = CircleShape),
                        contentAlignment = Alignment.Center) {
                        Text(text = "+",
                            style = MaterialTheme.typography.headlineSmall,
                            color = PnpColors.white)
                    }
                    Card(modifier = Modifier
                        .weight(0.4f)
                        .aspectRatio(16f / 9f)) {
                        ResizableAsyncImage(model = bedtimeUrl2,
                            modifier = Modifier.fillMaxSize(),
                            context = context)
                    }
                }
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large)))
                // Only the text bounds are clickable, not the full row width, because the modifier
                // has no fillMaxWidth.
                Text(text = stringResource(id = R.string.chp_walkup_howitworks_tle),
                    modifier = Modifier.clickable { onHowItWorksClick() },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_button_horizontal)))
                // The white container sets the recipient choices apart from the tinted gradient
                // behind them.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(id = R.dimen.margin_large)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.chp_bedtimeStory_recipientsOption_lbl),
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_mid)))
                        // The single-recipient choice, wired to onSingleRecipientClick.
                        OptionCard(
                            iconRes = R.drawable.ic_personalization_user,
                            label = stringResource(R.string.groupedScenario_option1_lbl),
                            onClick = onSingleRecipientClick
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))
                        // The multi-recipient choice, wired to onMultiRecipientClick.
                        OptionCard(iconRes = R.drawable.ic_group_store,
                            label = stringResource(R.string.groupedScenario_option2_lbl),
                            onClick = onMultiRecipientClick)
                    }
                }
            }
        }

    }
}

/**
 * Renders one recipient choice as a bordered white card. The whole card is the click target
 * because onClick is passed to Card itself rather than to a modifier. The row holds an icon inside
 * a tinted circle, then the label.
 */
@Composable
private fun OptionCard(
    iconRes: Int, label: String, onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, PnpColors.strokeStrong),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_mid)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 40dp circle keeps icons of different intrinsic sizes aligned across the
            // option cards.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = Color(0x1AD20918), shape = CircleShape
                    ), contentAlignment = Alignment.Center
            ) {
                // The icon is padded inside the circle and tinted with the theme's primary color.
                // Because its description is null, screen readers rely on the label text.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            // A gap of the mid margin separates the icon circle from the label.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_mid)))
            Text(text = label, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/**
 * Maps the language of the JVM default locale to a logo asset key. Only the language part is
 * compared, so "fr-CA" gives "pnp_logo_fr", while "de" or any other unlisted language falls back
 * to "pnp_logo_en". The lookup runs again each time the screen recomposes.
 */
private fun getPnpLogoAssetName(): String {
    return when (Locale.getDefault().language) {
        "fr" -> "pnp_logo_fr"
        "es" -> "pnp_logo_es"
        "it" -> "pnp_logo_it"
        else  -> "pnp_logo_en"
    }
}

/**
 * Renders the screen inside PnpTheme with the default view state and no-op callbacks. The remote
 * images depend on whatever asset URLs that default state provides.
 */
@Preview(showBackground = true)
@Composable
private fun ChpBedtimeStoryCallScreenPreview() {
    PnpTheme {
        ChpBedtimeStoryCallScreen(
            state = ChpBedtimeCallViewState.default(),
            onNavigateUp = {},
            onHowItWorksClick = {},
            onSingleRecipientClick = {},
            onMultiRecipientClick = {},
        )
    }
}
