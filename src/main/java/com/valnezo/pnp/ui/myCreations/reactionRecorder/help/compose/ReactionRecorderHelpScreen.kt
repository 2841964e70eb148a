/*
 * Shows a five-page, swipeable tutorial for the reaction recorder. Each page has a headline, an
 * image taken from remote asset URLs and, on the last page, extra text. The wrapper fetches the
 * asset URL map through an injected loader and passes it to the stateless screen. The screen
 * builds the page list, runs a horizontal pager, draws one indicator dot per page and lays a back
 * button over the top-left corner. Until the URLs arrive, every page renders with a null image
 * URL; the screen then recomposes with the loaded map.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.help.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import org.koin.compose.koinInject

@Composable
fun ReactionRecorderHelpScreenWrapper(
    navigationCallbacks: ReactionRecorderHelpNavigationCallbacks,
) {
    val urls = koinInject<CachingGetAssetUrls>()
    // produceState has no keys, so its coroutine runs once while the wrapper stays in composition.
    // Setting value triggers a recomposition of the screen, now with the loaded map.
    val assetUrls by produceState<AssetUrls?>(initialValue = null) {
        // Runs inside the produceState coroutine, so this call is allowed to suspend.
        value = urls()
    }
    ReactionRecorderHelpScreen(
        assetUrls = assetUrls,
        onNavigateUp = navigationCallbacks.onNavigateUp,
        onShowHelpCenter = navigationCallbacks.onShowHelpCenter,
    )
}

@Composable
internal fun ReactionRecorderHelpScreen(
    assetUrls: AssetUrls?,
    onNavigateUp: () -> Unit,
    onShowHelpCenter: () -> Unit,
) {
    // Pages are rebuilt on every recomposition rather than remembered, so the null-to-loaded
    // change of assetUrls flows straight into each page's imageUrl.
    val pages = buildPages(assetUrls)
    // The page count is read through a lambda, so the pager follows pages.size; the list built
    // here always has five entries.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the pager all the vertical space left after the indicator row
            // beneath it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp)
            ) { page ->
                HelpPageContent(
                    page = pages[page],
                    onShowHelpCenter = onShowHelpCenter,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Emits one dot per page. For example, on the third page only index 2 matches
                // currentPage and gets the primary color; the other four use onSurface at 30%
                // alpha.
                pages.forEachIndexed { index, _ ->
                    val isSelected = pagerState.currentPage == index
                    // Each dot is a 12dp circle with 4dp on each side, so neighbouring dots sit
                    // 8dp apart.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(12.dp)
                            .clip(CircleShape)
                            .background(
                                if (isSelected) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                                }
                            )
                    )
                }
            }
        }
        // Top bar with back button
        IconButton(
            onClick = onNavigateUp,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}

/**
 * Lays out one page centered vertically: headline, a 16:9 image, then the secondary and tertiary
 * texts when present.
 */
@Composable
private fun HelpPageContent(
    page: HelpPage,
    onShowHelpCenter: () -> Unit,
) {
    // The Android context is only forwarded to ResizableAsyncImage.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header text
        Text(
            text = page.headline.toString(),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // Tutorial image
        ResizableAsyncImage(
            imageUrl = page.imageUrl?.value,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            alignCenter = false,
            contentScale = ContentScale.Fit,
            context = context
        )
        // Description text
        if (page.secondary.isNotEmpty()) {
            // An empty secondary string hides this Text completely, so no top padding is added on
            // pages without it.
            Text(
                text = page.secondary,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 16.dp)
            )
        }
        // An AnnotatedString tertiary keeps its spans, such as the underline built in buildPages.
        // Any other text is flattened with toString and loses its styling. The whole Text is
        // clickable, not only the underlined part.
        page.tertiary?.let { tertiaryText ->
            Text(
                text = tertiaryText as? AnnotatedString ?: AnnotatedString(tertiaryText.toString()),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable {
                        onShowHelpCenter()
                    },
            )
        }
    }
}

/**
 * Must be composable because stringResource reads resources from the composition. The first page
 * is an introduction, so the step counter runs 1/4 to 4/4 across pages two to five. For example,
 * page three's headline is the shared label, then "2/4", then the reaction_recorder_6_label text.
 * Image keys run from reaction_recorder_tip_1 to reaction_recorder_tip_5; a null map gives null
 * image URLs.
 */
@Composable
private fun buildPages(assetUrls: AssetUrls?): List<HelpPage> {
    // Read once and reused as the prefix of the four step headlines.
    val reactionRecorderLabel = stringResource(R.string.reaction_recorder_2_label)
    return listOf(
        HelpPage(
            headline = stringResource(R.string.reaction_recorder_1_label),
            imageUrl = assetUrls?.get("reaction_recorder_tip_1"),
        ),
        HelpPage(
            headline = "$reactionRecorderLabel 1/4 ${stringResource(R.string.reaction_recorder_4_label)}",
            imageUrl = assetUrls?.get("reaction_recorder_tip_2"),
        ),
        HelpPage(
            headline = "$reactionRecorderLabel 2/4 ${stringResource(R.string.reaction_recorder_6_label)}",
            imageUrl = assetUrls?.get("reaction_recorder_tip_3"),
        ),
        HelpPage(
            headline = "$reactionRecorderLabel 3/4 ${stringResource(R.string.reaction_recorder_8_label)}",
            imageUrl = assetUrls?.get("reaction_recorder_tip_4"),
        ),
        HelpPage(
            headline = "$reactionRecorderLabel 4/4 ${stringResource(R.string.reaction_recorder_10_label)}",
            imageUrl = assetUrls?.get("reaction_recorder_tip_5"),
            secondary = stringResource(R.string.reaction_recorder_11_label),
            tertiary = buildAnnotatedString {
                append(stringResource(R.string.reaction_recorder_12_label))
                // Keeps the two resource strings from running together.
                append(" ")
                // Only the second string is underlined. Clicks are handled by the surrounding Text
                // in HelpPageContent, not by this span.
                withStyle(
                    style = SpanStyle(textDecoration = TextDecoration.Underline)
                ) {
                    append(stringResource(R.string.reaction_recorder_13_label))
                }
            },
        )
    )
}

/**
 * The preview passes null asset URLs, so every image slot renders without a URL, and both
 * callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun ReactionRecorderHelpScreenPreview() {
    PnpTheme {
        ReactionRecorderHelpScreen(
            assetUrls = null,
            onNavigateUp = {},
            onShowHelpCenter = {},
        )
    }
}
