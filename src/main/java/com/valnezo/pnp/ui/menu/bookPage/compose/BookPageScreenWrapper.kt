/*
 * Shows a scrollable book promotion page whose images, banner and video come from remotely
 * resolved asset URLs, and routes its taps to navigation callbacks. BookPageScreenWrapper gets the
 * asset source and locale from Koin, loads the URL map once in a coroutine, and hands the result
 * and three action lambdas to the stateless BookPageScreen. Until loading finishes the map is
 * null, so every image slot renders with a null source and the play action does nothing. Both web
 * buttons and the banner open a page picked by getUrlFromLanguage from the current language code.
 */
package com.valnezo.pnp.ui.menu.bookPage.compose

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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import org.koin.compose.currentKoinScope
import java.util.Locale

@Composable
fun BookPageScreenWrapper(
    navigationCallbacks: BookPageNavigationCallbacks,
) {
    // The asset source is remembered with the Koin scope as key, so it is fetched again only if
    // the composition's scope changes.
    val scope = currentKoinScope()
    val urls = remember(scope) { scope.get<CachingGetAssetUrls>() }
    val localeManager = currentKoinScope().let { remember(it) { it.get<LocaleManager>() } }
    // One language code builds both the video asset key and the web page choice, and
    // BookPageScreen also uses it for the banner key.
    val language = localeManager.language
    // produceState starts with null and launches the suspending urls() call once while this
    // composable stays in composition; assigning value triggers a recomposition that passes the
    // loaded map down.
    val urlsState = produceState<AssetUrls?>(null) { value = urls() }

    // The key uses the language code as is, so "it" looks up "book_video_it"; while the map is
    // still null or has no such key, videoUrl is null.
    val videoUrl = urlsState.value?.get("book_video_$language")?.let { VideoUrl(it.value) }
    // stringResource is composable, so the title has to be resolved here rather than inside the
    // onPlayVideo lambda, which runs outside composition.
    val videoTitle = stringResource(R.string.home_cta_btn)

    BookPageScreen(
        urls = urlsState.value,
        language = language,
        onBack = navigationCallbacks.onNavigateUp,
        onPlayVideo = {
            val playUrl = videoUrl ?: return@BookPageScreen
            val thumbnail = urlsState.value?.get("book_image_whatspnp") ?: ImageUrl.EMPTY
            navigationCallbacks.onNavigateToVideoPlayer(
                playUrl,
                thumbnail,
                VideoType.VIDEO,
                videoTitle
            )
        },
        onOpenWebPage = {
            navigationCallbacks.onOpenWebPage(getUrlFromLanguage(language))
        }
    )
}

/**
 * Stateless layout: it only reads the given map and calls the given lambdas, which lets the
 * preview drive it with a null map and empty callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BookPageScreen(
    urls: AssetUrls?,
    language: String,
    onBack: () -> Unit,
    onPlayVideo: () -> Unit,
    onOpenWebPage: () -> Unit,
) {
    // Each ResizableAsyncImage call on this page gets this context as an explicit parameter.
    val context = LocalContext.current
    val scroll = rememberScrollState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )

        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(scroll)
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 64.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner key uppercases the language, so "it" gives "banner_sprite_book_IT_wide";
            // the image is full width minus padding, forced square, and a tap opens the web page
            // just like the buttons.
            ResizableAsyncImage(
                urls?.get("banner_sprite_book_${language.uppercase(Locale.getDefault())}_wide")?.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 64.dp)
                    .aspectRatio(1f)
                    .clickable(onClick = onOpenWebPage),
                contentScale = ContentScale.Crop,
                context = context
            )

            Spacer(Modifier.height(32.dp))
            Text(
                stringResource(R.string.bookpage_tag_lbl),
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                stringResource(R.string.bookpage_title_tle),
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                color = MaterialTheme.colorScheme.primary
            )
            Text(
                stringResource(R.string.bookpage_desc_lbl),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            Spacer(Modifier.height(32.dp))
            // This button and the one near the end of the column both call onOpenWebPage, so each
            // one leads to the same page.
            Button(onClick = onOpenWebPage) {
                Text(stringResource(R.string.bookpage_start_lbl))
            }
            Text(
                stringResource(R.string.bookpage_redirect_lbl),
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The card and the caption beside it both have weight 1f, so each takes half the
                // row width, and the card's height follows from its 16:9 ratio.
                Card(
                    modifier = Modifier.weight(1f).aspectRatio(16f / 9f)
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Video thumbnail
                        ResizableAsyncImage(
                            urls?.get("book_image_whatspnp")?.value,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                            context = context
                        )
                        // Only the play icon is clickable, not the whole card; Color.Unspecified
                        // keeps the drawable's own colors instead of applying a tint.
                        Icon(
                            painterResource(R.drawable.ic_play_button_book),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = onPlayVideo),
                            tint = Color.Unspecified
                        )
                    }
                }
                Text(
                    stringResource(R.string.bookpage_buttontxt_lbl),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            // Images
            Spacer(Modifier.height(64.dp))
            // Two cards of equal weight with 16dp between them split the width evenly; Top
            // alignment keeps them aligned at the top even if the loaded images differ in height.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Card(modifier = Modifier.weight(1f)) {
                    ResizableAsyncImage(
                        urls?.get("book_image_one")?.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                        context = context
                    )
                }
                Card(modifier = Modifier.weight(1f)) {
                    ResizableAsyncImage(
                        urls?.get("book_image_two")?.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                        context = context
                    )
                }
            }

            Spacer(Modifier.height(32.dp))
            // The same two-column layout as the row above, filled with the third and fourth book
            // images.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Card(modifier = Modifier.weight(1f)) {
                    ResizableAsyncImage(
                        urls?.get("book_image_three")?.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                        context = context
                    )
                }
                Card(modifier = Modifier.weight(1f)) {
                    ResizableAsyncImage(
                        urls?.get("book_image_four")?.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                        context = context
                    )
                }
            }

            Spacer(Modifier.height(32.dp))
            Button(onClick = onOpenWebPage) {
                Text(stringResource(R.string.bookpage_start_lbl))
            }
            Text(
                stringResource(R.string.bookpage_redirect_lbl),
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Only "it", "es" and "fr" get their own page; any other code, including an empty string, falls
 * through to the else address.
 */
private fun getUrlFromLanguage(language: String) = when (language) {
    "it" -> "https://www.bookshop.example/can/storie-natale-personalizzate"
    "es" -> "https://www.bookshop.example/can/cuentos-personalizados-navidad"
    "fr" -> "https://www.bookshop.example/can/livres-personnalisees-noel"
    else -> "https://www.bookshop.example/can/personalized-christmas-stories"
}

/**
 * With a null map, each image slot gets a null source, so the preview shows only the layout,
 * texts, buttons and play icon; the language comes from the device locale.
 */
@Preview(showBackground = true)
@Composable
private fun BookPageScreenPreview() {
    PnpTheme {
        BookPageScreen(
            urls = null,
            language = Locale.getDefault().language,
            onBack = {},
            onPlayVideo = {},
            onOpenWebPage = {}
        )
    }
}
