/*
 * Shows a fully expanded modal bottom sheet that explains a feature in three illustrated steps.
 * HowItWorksScreen collects the view model's state and waits until that state carries asset URLs.
 * It then opens the sheet and passes those URLs to HowItWorksContent. HowItWorksContent lays out a
 * heading and three HowItWorksItemView entries, each taking its image URL from the assets by a
 * fixed key and its texts from string resources.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks.HowItWorksViewModel
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.PnpThemeExtended
import org.koin.compose.viewmodel.koinViewModel

/**
 * Light grey used as the sheet's container colour, so the white circles behind the step images
 * stand out against it.
 */
private val BackgroundColor = Color(0xFFF1F5F9)

@Composable
fun HowItWorksScreen(
    onDismiss: () -> Unit,
    model: HowItWorksViewModel = koinViewModel()
) {
    // The flow starts at null, so the first composition always takes the early return below until
    // the view model emits.
    val state by model.observeState().collectAsStateWithLifecycle(initialValue = null)
    // Nothing is shown until the asset URLs are available
    val assetUrls = state?.assets ?: return
    // Skipping the partially expanded state makes the sheet open straight to full height with no
    // half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissal is only reported through onDismiss, so the caller must stop composing this screen
    // to close the sheet.
    ModalBottomSheet(
        containerColor = BackgroundColor,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        sheetState = bottomSheetState
    ) {
        HowItWorksContent(assets = assetUrls)
    }
}

@Composable
private fun HowItWorksContent(assets: AssetUrls) {
    // Holds the margin_large dimension and is used both for the side padding and for the spacers
    // above and below the step list.
    val mediumMargin = dimensionResource(R.dimen.margin_large)
    // Vertical scrolling lets all three steps be reached on short screens, because the sheet
    // itself does not scroll its content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = mediumMargin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.chp_walkup_howitworks_tle),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(mediumMargin))
        // A missing asset key gives a null URL, which still renders the step with its texts and an
        // empty circle.
        HowItWorksItemView(
            imageUrl = assets["chp_how_it_works_img_1"]?.value,
            title = stringResource(id = R.string.pages_santaMall_callLandingPage_content2),
            subtitle = stringResource(id = R.string.pages_santaMall_callLandingPage_content3)
        )
        HowItWorksItemView(
            imageUrl = assets["chp_how_it_works_img_2"]?.value,
            title = stringResource(id = R.string.pages_santaMall_callLandingPage_content4),
            subtitle = stringResource(id = R.string.pages_santaMall_callLandingPage_content5)
        )
        HowItWorksItemView(
            imageUrl = assets["chp_how_it_works_img_3"]?.value,
            title = stringResource(id = R.string.pages_santaMall_callLandingPage_content6),
            subtitle = stringResource(id = R.string.pages_santaMall_callLandingPage_content7)
        )
        Spacer(modifier = Modifier.height(mediumMargin))
    }
}

@Composable
internal fun HowItWorksItemView(imageUrl: String?, title: String, subtitle: String) {
    val mediumMargin = dimensionResource(R.dimen.margin_large)
    val smallMargin = dimensionResource(R.dimen.margin_mid)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // The URL goes to Coil as the request data, and crossfade fades the image in once it has
        // loaded.
        val request =
            ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .build()

        // Modifier order matters here. The width fraction and 1:1 ratio make a square 40% of the
        // column width, for example 144dp in a 360dp column. Clip and background then turn that
        // square into a white circle, and the padding applied last insets the image inside the
        // circle.
        val imageModifier =
            Modifier
                .fillMaxWidth(.4f)
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(PnpColors.white, CircleShape)
                .padding(mediumMargin)
        // Fit scales the whole image into the padded circle without cropping. The null description
        // marks it as decorative for accessibility services.
        AsyncImage(
            model = request,
            contentScale = ContentScale.Fit,
            contentDescription = null,
            modifier = imageModifier
        )

        Spacer(modifier = Modifier.height(mediumMargin))

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = PnpThemeExtended.colors.decoration,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(smallMargin))

        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            color = Color(0xFF1E293B)
        )
        Spacer(modifier = Modifier.height(mediumMargin))
    }
}

/**
 * Passes a null URL so the preview shows the layout without loading any image.
 */
@Preview(showBackground = true)
@Composable
private fun HowItWorksItemPreview() {
    PnpTheme {
        HowItWorksItemView(
            imageUrl = null,
            title = "1. Write a Letter",
            subtitle = "A brief message of gratitude for America"
        )
    }
}
