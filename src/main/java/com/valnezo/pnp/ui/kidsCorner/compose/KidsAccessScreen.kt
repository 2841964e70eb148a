/*
 * Builds a Compose screen made of a full-screen background image with a scrollable column on top.
 * Depending on the Access value, the column asks the user to log in or to set a parental code,
 * then shows a teaser card of kids features. KidsAccessScreen chooses the prompt and passes button
 * taps to the caller's callbacks. KidsCornerPreviewCards lays out a logo and six tiles whose
 * images are looked up by string key in AssetUrls, and PreviewCard draws one tile as an image
 * above a one-line red caption. Two previews render the screen for the two prompting states with
 * no asset entries.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.repositories.Access
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Holds no state of its own, so what it shows depends only on its parameters. The two callbacks
 * are attached only to buttons and never invoked directly.
 */
@Composable
fun KidsAccessScreen(
    accessState: Access,
    assets: AssetUrls,
    language: String,
    onLoginClick: () -> Unit,
    onCreateParentalCodeClick: () -> Unit
) {
    // Read once per composition and passed down to every ResizableAsyncImage call.
    val context = LocalContext.current
    val pnpRedColor = colorResource(R.color.pnpRed)

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Drawn first inside the Box so the Column below paints over it. The model is the
        // looked-up URL value, or null when get yields no ImageUrl for the key.
        ResizableAsyncImage(
            model = assets.get("kid_corner_main_background")?.value,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            context = context
        )

        // verticalScroll lets the prompt, header and tall preview card exceed the screen height,
        // and rememberScrollState keeps the scroll offset across recompositions.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only NEED_LOGIN and NEED_SET_CODE add a prompt. Every other Access value falls to
            // else and shows just the header and preview card.
            when (accessState) {
                Access.NEED_LOGIN -> {
                    Text(
                        text = stringResource(R.string.kidscorner_logout_lbl),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                    // The first parameter of buttonColors is the container colour, so the button
                    // is filled with the red resource colour.
                    Button(onClick = onLoginClick, modifier = Modifier.padding(top = 8.dp), colors = ButtonDefaults.buttonColors(pnpRedColor)) {
                        Text(stringResource(id = R.string.kidstab_login_button_cta))
                    }
                }
                Access.NEED_SET_CODE -> {
                    Text(
                        text = stringResource(R.string.parent_code_lbl),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                    Button(onClick = onCreateParentalCodeClick, modifier = Modifier.padding(top = 8.dp), colors = ButtonDefaults.buttonColors(pnpRedColor)) {
                        Text(stringResource(id = R.string.parent_code_cta))
                    }
                }
                else -> Unit
            }
            
            // Shown in every access state, below any prompt.
            Text(
                text = stringResource(R.string.kidstab_image_lbl),
                modifier = Modifier.padding(top = 32.dp),
                fontSize = 20.sp,
                color = Color.White,
                textAlign = TextAlign.Center
            )

            // In the callee the padding comes before fillMaxWidth, so the card spans the parent
            // width minus 32dp on each side.
            KidsCornerPreviewCards(
                urls = assets,
                language = language,
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * Composes a static mock-up of the kids area: a branded card holding a logo, one full-width tile
 * and three rows of two tiles. Each image is chosen by key from urls, and language only affects
 * the logo key.
 */
@Composable
private fun KidsCornerPreviewCards(
    urls: AssetUrls,
    language: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The caller's modifier is applied first, so its padding stays outside the card.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),    
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)

    ) {
        Box {
            // Reuses the screen background key as the card backdrop. matchParentSize sizes it to
            // the Box after the Column is measured, so the image cannot make the card taller.
            ResizableAsyncImage(
                urls.get("kid_corner_main_background")?.value,
                Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                context = context
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo key is built from the upper-cased language, for example "en" becomes
                // "pnp_logo_EN". The logo takes 60% of the width at a 16:9 ratio.
                ResizableAsyncImage(
                    urls.get("pnp_logo_" + language.uppercase())?.value,
                    modifier = Modifier.fillMaxWidth(0.6f).aspectRatio(16f / 9f),
                    contentScale = ContentScale.FillWidth,
                    context = context
                )

                // The only tile that spans the full width; the tiles after it sit in pairs.
                PreviewCard(
                    urls.get("kid_corner_main_message_tile"),
                    stringResource(R.string.kids_messages_tle),
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                )
                // weight(1f) on both tiles splits the width left after the 8dp gap evenly, so each
                // tile gets half.
                Row(
                    Modifier.fillMaxWidth().padding(top = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Singing Lessons
                    PreviewCard(
                        urls.get("mrs_claus_singing_lessons"),
                        stringResource(R.string.kidscorner_singinglessons_lbl),
                        modifier = Modifier.weight(1f)
                    )

                    // Stories
                    PreviewCard(
                        urls.get("mrs_claus_stories"),
                        stringResource(R.string.kidscorner_stories_lbl),
                        modifier = Modifier.weight(1f)
                    )
                }
                // Same row layout as above, holding the dance and bedtime tiles.
                Row(
                    Modifier.fillMaxWidth().padding(top = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    PreviewCard(
                        urls.get("kid_corner_main_dance_tile"),
                        stringResource(R.string.kids_dancinggame_tle),
                        modifier = Modifier.weight(1f)
                    )
                    PreviewCard(
                        urls.get("kid_corner_main_bedtime_tile"),
                        stringResource(R.string.kidscorner_bedtime_lbl),
                        modifier = Modifier.weight(1f)
                    )
                }
                // Last row of the grid, holding the advent calendar and memory tiles.
                Row(
                    Modifier.fillMaxWidth().padding(top = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    PreviewCard(
                        urls.get("kid_corner_main_advent_tile"),
                        stringResource(R.string.kids_advent_calendar_tle),
                        modifier = Modifier.weight(1f)
                    )
                    PreviewCard(
                        urls.get("kid_corner_main_memory_tile"),
                        stringResource(R.string.game_memory_tle),
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Takes a nullable ImageUrl so callers can pass a get result straight through. s is used as the
 * caption text.
 */
@Composable
private fun PreviewCard(
    url: ImageUrl?,
    s: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val pnpRedColor = colorResource(R.color.pnpRed)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column {
            // The 16:9 aspectRatio fixes the image height from the tile width, so paired tiles
            // line up whatever their image sizes.
            ResizableAsyncImage(
                url?.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                fadeIn = true,
                contentScale = ContentScale.Crop,
                context = context
            )
            // A single line with an ellipsis keeps long captions from wrapping, so tiles in the
            // same row keep equal caption heights.
            Text(
                text = s,
                fontSize = 12.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(pnpRedColor)
                    .padding(4.dp)
            )
        }
    }
}

/**
 * Design-time preview of the login prompt. It supplies an empty asset map, so the layout and texts
 * are shown without configured image entries.
 */
@Preview(showBackground = true)
@Composable
private fun KidsAccessScreenNeedLoginPreview() {
    KidsAccessScreen(
        accessState = Access.NEED_LOGIN,
        assets = AssetUrls(emptyMap()),
        language = "en",
        onLoginClick = {},
        onCreateParentalCodeClick = {}
    )
}

/**
 * Design-time preview of the parental-code prompt, with the same empty assets and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun KidsAccessScreenNeedSetCodePreview() {
    KidsAccessScreen(
        accessState = Access.NEED_SET_CODE,
        assets = AssetUrls(emptyMap()),
        language = "en",
        onLoginClick = {},
        onCreateParentalCodeClick = {}
    )
}
