/*
 * Renders the premium landing page in Jetpack Compose. PremiumPageView gets a PremiumViewModel,
 * created with PremiumType.PREMIUM_PAGE and the source, and an activity-scoped
 * MainActivityViewModel from Koin. It collects the UI state and, once that state is Loaded, starts
 * collectors for purchase success and shake events. It passes the state and a purchase callback to
 * PremiumPageContent, which shows either a spinner or the full page. The full page has a top bar,
 * a background that fades on scroll, hero text, a video row, widgets picked by name in
 * PremiumWidgetItem, legal terms and footer links. createPremiumList turns the product list into a
 * PremiumListDelegate by matching purchase codes, and the preview helpers feed fake data to the
 * stateless content.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.valnezo.pnp.ImageWidget
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.repositories.EcomProduct
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.composeHelpers.rememberAudioPlayer
import com.valnezo.pnp.ui.helpers.openInBrowser
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.passModal.PremiumListDelegate
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumAboutPnpWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumBlackFridayPromoWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumGenericPromoWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumMagicPassWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumPreSeasonPromoWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumSingleProductWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumXmasEveBundleWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumXmasEvePromoWidget
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import java.util.Locale

/**
 * Entry composable that wires the ViewModels to the stateless PremiumPageContent. The page
 * ViewModel is scoped to the nearest LocalViewModelStoreOwner, while MainActivityViewModel is
 * scoped to the hosting ComponentActivity so that it is shared with the rest of the activity. Both
 * defaults throw IllegalStateException if no owner is available. showVideoPreview asks the page to
 * open the localized preview video once, and openPlayer receives the video URL.
 */
@Composable
fun PremiumPageView(
    source: String? = null,
    onNavigateUp: () -> Unit,
    showVideoPreview: Boolean,
    openPlayer: (String) -> Unit,
    viewModel: PremiumViewModel = koinViewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
        parameters = { parametersOf(PremiumType.PREMIUM_PAGE, source) },
    ),
    mainViewModel: MainActivityViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as? ComponentActivity
            ?: throw IllegalStateException("LocalActivity is not a ComponentActivity"),
    ),
) {
    // Needed by onPurchase below, which must cast it to an Activity to start billing.
    val context = LocalContext.current
    // Remembered across recompositions and passed to updateAssets on each shake event.
    val playAudio = rememberAudioPlayer()
    // Lifecycle-aware collection pauses while the owner is below STARTED, so uiState keeps the
    // last value and no flow work runs in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    when (val state = uiState) {
        // No effects run while loading, so purchase and shake collectors exist only once content
        // has loaded.
        PremiumPageViewState.Loading -> Unit
        is PremiumPageViewState.Loaded -> {
            // Keyed on Unit, this effect starts when the Loaded branch first composes and is not
            // restarted when a new Loaded value arrives. It is cancelled if the state returns to
            // Loading and starts again on the next Loaded.
            LaunchedEffect(Unit) {
                // Each emitted button name is reported to the activity ViewModel with the fixed
                // origin label before the page closes.
                viewModel.observePurchaseSuccess().collect { buttonName ->
                    mainViewModel.eventSuccessfulPurchase(
                        buttonName = buttonName,
                        fromWhere = "premium landing page"
                    )
                    // Navigating up only after the event call means the purchase is recorded
                    // before this screen leaves composition and cancels the collector.
                    onNavigateUp()
                }
            }

            LaunchedEffect(Unit) {
                // Runs updateAssets once for every shake emission, for as long as the Loaded
                // branch stays composed.
                mainViewModel.onShakeDetected.observeNotConsuming().collect {
                    updateAssets(playAudio, mainViewModel)
                }
            }
        }
    }

    // Remembered on context and viewModel so children receive the same lambda instance across
    // recompositions. When LocalContext is not itself an Activity, the cast yields null and no
    // purchase is started.
    val onPurchase = remember(context, viewModel) {
        { productId: PnpProductId, buttonName: String ->
            (context as? Activity)?.let { viewModel.purchase(it, productId, buttonName) }
            // An explicit Unit is needed because the let expression would otherwise be the
            // lambda's result, which would not match the (PnpProductId, String) -> Unit type.
            Unit
        }
    }

    // Only plain state and callbacks cross this boundary, which lets the previews at the end
    // render the content without Koin or a ViewModel.
    PremiumPageContent(
        state = uiState,
        onNavigateUp = onNavigateUp,
        showVideoPreview = showVideoPreview,
        openPlayer = openPlayer,
        onPurchase = onPurchase
    )
}

/**
 * Draws either a centered spinner for Loading or the full scrollable page for Loaded. A background
 * image sits under a gradient, and a scrolling column is layered on top of both. One remembered
 * scroll state drives both the scrolling and the background fade.
 */
@Composable
private fun PremiumPageContent(
    state: PremiumPageViewState,
    onNavigateUp: () -> Unit,
    showVideoPreview: Boolean,
    openPlayer: (String) -> Unit,
    onPurchase: (PnpProductId, String) -> Unit,
) {
    // Used to load the background image and to open the footer links in a browser.
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // The branches cover both view states, so adding a new state requires a new branch here.
    when (state) {

        is PremiumPageViewState.Loaded -> {
            // Fade the background image out as the user starts scrolling.
            val backgroundImageAlpha by remember {
                // derivedStateOf recomputes only when value or maxValue change, so scrolling
                // triggers alpha updates rather than full rebuilds of this scope.
                derivedStateOf {
                    val maxScroll = scrollState.maxValue
                    if (maxScroll > 0) {
                        // alpha = 1 − 5 × value / (0.2 × max), so it reaches 0 at 4% of the scroll
                        // range. For example, with max = 2000, value 40 gives fraction 0.1 and
                        // alpha 0.5, and value 80 gives alpha 0. coerceIn keeps the result within
                        // 0..1.
                        val scrollFraction = scrollState.value / (maxScroll * 0.2f)
                        (1f - (scrollFraction * 5f)).coerceIn(0f, 1f)
                    } else {
                        // When the content does not scroll, maxValue is 0 and the division would
                        // produce NaN, so the image stays fully opaque.
                        1f
                    }
                }
            }

            // Held with remember, not saved state, so it resets to false if the Loaded branch
            // leaves composition and comes back.
            var videoPreviewShown by remember { mutableStateOf(false) }

            // Trigger video preview.
            if (showVideoPreview && !videoPreviewShown) {
                // Determine the language key (ES, FR, IT or EN) for the video preview.
                val videoPreviewKey = when (Locale.getDefault().language) {
                    "es" -> "premium_page_video_preview_ES"
                    "fr" -> "premium_page_video_preview_FR"
                    "it" -> "premium_page_video_preview_IT"
                    else -> "premium_page_video_preview_EN"
                }
                // assetsUrls is nullable and keyed by asset name, and each entry carries the URL
                // in value.
                val videoUrl = state.assetsUrls?.get(videoPreviewKey)
                // If the localized key has no URL yet, the flag stays false and the check runs
                // again on the next recomposition.
                if (videoUrl != null) {
                    openPlayer(videoUrl.value)
                    // Setting the flag right after opening the player stops later recompositions
                    // from opening it again.
                    videoPreviewShown = true
                }
            }

            // Stacks the fixed top bar above the layered content area, so only the area below the
            // bar scrolls.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title text is uppercased at runtime, so the string resource can stay in
                // normal case.
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(id = R.string.premiumPage_subcribeTitle_lbl).uppercase(),
                            style = MaterialTheme.typography.headlineSmall
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onNavigateUp) {
                            // The close icon calls onNavigateUp, the same callback used after a
                            // successful purchase.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = stringResource(id = R.string.content_description_back_slider_widget),
                                tint = Color.White
                            )
                        }
                    },
                    // Zero insets for the top app bar.
                    windowInsets = WindowInsets(0, 0, 0, 0),
                )

                // Children draw in order, so the image, then the gradient, then the scrolling
                // column sit on top of one another. The dark_layer background shows wherever the
                // image and gradient do not reach.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(getColorFromAttribute(R.attr.dark_layer)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Both the background image and its gradient are skipped entirely when no
                    // asset map is present.
                    if (state.assetsUrls != null) {
                        // Premium background image that fades as the user scrolls.
                        val premiumBackgroundUrl = state.assetsUrls?.get("premium_background_img")?.value
                        // A full-width square, cropped to fill, whose opacity follows
                        // backgroundImageAlpha. The URL is null when the premium_background_img
                        // key is missing.
                        ResizableAsyncImage(
                            model = premiumBackgroundUrl,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .alpha(backgroundImageAlpha),
                            contentScale = ContentScale.Crop,
                            context = context
                        )
                        // Same square size as the image. The five colors spread evenly at 0, 0.25,
                        // 0.5, 0.75 and 1, so the top quarter stays clear, the image then blends
                        // into darkLayer, and the lower half is solid darkLayer.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color.Transparent,
                                            Color.Transparent,
                                            PnpColors.darkLayer,
                                            PnpColors.darkLayer,
                                            PnpColors.darkLayer,
                                        )
                                    )
                                )
                        )
                    }

                    // The only scrolling container on the page. Its scroll offset drives the
                    // background fade above.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Spacer used to position the hero text.
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .aspectRatio(2.35f)
                        )

                        // Groups the rating, hero title and play row, all centered horizontally.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Star rating and review text
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Displaying 5 stars
                                repeat(5) {
                                    // Five identical stars tinted dark gold. They are decorative,
                                    // so they have no content description.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_star),
                                        contentDescription = null,
                                        modifier = Modifier.size(32.dp),
                                        colorFilter = ColorFilter.tint(color = colorResource(id = R.color.pnpDarkGold))
                                    )
                                }

                                // Separates the stars from the review label.
                                Spacer(Modifier.width(dimensionResource(id = R.dimen.margin_mid)))

                                // White text for contrast against the dark background.
                                Text(
                                    text = stringResource(R.string.pages_preSeason_fiveStarReviews),
                                    color = Color.White,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }

                            // The hero headline uses a bundled serif font at 24sp, bold and
                            // centered, with 16dp padding on all sides.
                            Text(
                                text = stringResource(R.string.landingpages_christmaseve7_lbl),
                                modifier = Modifier.padding(16.dp),
                                color = Color.White,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium)),
                                textAlign = TextAlign.Center
                            )

                            // Clickable Play row that opens the video preview
                            state.assetsUrls?.let { assetsUrls ->
                                val openYoutubePlayer = remember(assetsUrls, openPlayer) {
                                    {
                                        // Uses the same language-to-key mapping as the auto
                                        // preview above, and any language other than es, fr or it
                                        // falls back to the EN key. The locale is read when the
                                        // row is clicked, not when it is composed.
                                        val videoPreviewKey = when (Locale.getDefault().language) {
                                            "es" -> "premium_page_video_preview_ES"
                                            "fr" -> "premium_page_video_preview_FR"
                                            "it" -> "premium_page_video_preview_IT"
                                            else -> "premium_page_video_preview_EN"
                                        }
                                        // If no URL exists for the key, the click does nothing.
                                        val videoUrl = assetsUrls.get(videoPreviewKey)
                                        if (videoUrl != null) {
                                            openPlayer(videoUrl.value)
                                        }
                                    }
                                }
                                // The whole row, icon and label together, is a single click
                                // target.
                                Row(
                                    modifier = Modifier.clickable(onClick = openYoutubePlayer),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    // Decorative play icon tinted white, sized by the banner icon
                                    // dimension.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_play_circle),
                                        contentDescription = null,
                                        modifier = Modifier.size(dimensionResource(R.dimen.size_icon_show_banner)),
                                        colorFilter = ColorFilter.tint(Color.White)
                                    )
                                    // Gap between the icon and its label.
                                    Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
                                    // Label for the play action.
                                    Text(
                                        text = stringResource(id = R.string.landingpages_christmaseve8_lbl),
                                        color = Color.White
                                    )
                                }
                            }
                        }

                        // When this list is empty, no widgets and no legal terms are drawn, even
                        // if widgetList has entries. The footer links below still render.
                        val products = state.products
                        // The delegate is only needed by widgets, so it is built only when there
                        // are products to match.
                        if (products.isNotEmpty()) {
                            // Rebuilt only when the products key changes by equality, because
                            // createPremiumList scans the list many times.
                            val premiumListDelegate = remember(products) { createPremiumList(products) }

                            val legalTerms: String =
                                products.find { it.data.legal_terms.isNotEmpty() }?.data?.legal_terms
                                    ?: ""

                            // Widgets render in the order the state lists them.
                            if (state.widgetList.isNotEmpty()) {
                                // Holds the widget items, stacked top to bottom.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Each entry is routed by name in PremiumWidgetItem, and names
                                    // it does not handle produce nothing.
                                    state.widgetList.forEach { widgetDto ->
                                        PremiumWidgetItem(
                                            widgetDto = widgetDto,
                                            premiumListDelegate = premiumListDelegate,
                                            loaded = state,
                                            onPurchase = onPurchase,
                                            openPlayer = openPlayer
                                        )
                                    }
                                }
                            }

                            // legalTerms comes from the first product with non-empty legal_terms
                            // and falls back to "", so the block is hidden when no product has
                            // terms. Any later product's terms are ignored.
                            if (legalTerms.isNotEmpty()) {
                                // Renders as "*<terms label>: <terms>" on a white strip with
                                // middle-gray text.
                                Text(
                                    text = "*${stringResource(id = R.string.subscriptions_terms1_lbl)}: $legalTerms",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color.White)
                                        .padding(
                                            horizontal = dimensionResource(id = R.dimen.margin_mid),
                                            vertical = dimensionResource(id = R.dimen.margin_mid),
                                        ),
                                    color = colorResource(id = R.color.middleGray),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }

                        // Buttons to Terms of Service, Terms of Sale, and Privacy Policy
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(bottom = dimensionResource(id = R.dimen.margin_button_horizontal)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Hyperlink: Terms of Service
                            val termsOfServiceUrl = stringResource(R.string.term_of_service_url)
                            // Keyed on context and URL so the click lambda changes only when one
                            // of them does.
                            val openTermsOfServiceUrl = remember(context, termsOfServiceUrl) {
                                { openInBrowser(context, termsOfServiceUrl) }
                            }
                            // Plain text-style button, so the link shows no filled background.
                            TextButton(
                                onClick = openTermsOfServiceUrl,
                            ) {
                                // Gray small text matching the legal-terms style.
                                Text(
                                    text = stringResource(id = R.string.premiumPage_termsOfService_btn),
                                    color = colorResource(id = R.color.middleGray),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }

                            // Hyperlink: Terms of Sale
                            val termsOfSaleUrl = stringResource(R.string.term_of_sale_url)
                            // Same pattern as the Terms of Service link, using the sale URL.
                            val openTermsOfSalesUrl = remember(context, termsOfSaleUrl) {
                                { openInBrowser(context, termsOfSaleUrl) }
                            }
                            // Text-style button for the sale terms.
                            TextButton(
                                onClick = openTermsOfSalesUrl,
                            ) {
                                // Label for the sale terms link.
                                Text(
                                    text = stringResource(id = R.string.premiumPage_termsOfSales_btn),
                                    color = colorResource(id = R.color.middleGray),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }

                            // Hyperlink: Privacy Policy
                            val privacyPolicyUrl = stringResource(R.string.privacy_url)
                            // Same remembered-lambda pattern for the privacy URL.
                            val openPrivacyPolicyUrl = remember(context, privacyPolicyUrl) {
                                { openInBrowser(context, privacyPolicyUrl) }
                            }
                            // Text-style button for the privacy policy.
                            TextButton(
                                onClick = openPrivacyPolicyUrl,
                            ) {
                                // Uppercased at runtime, unlike the two labels above.
                                Text(
                                    text = stringResource(id = R.string.privacyPolicy_lbl).uppercase(),
                                    color = colorResource(id = R.color.middleGray),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
        }

        // Loading replaces the whole page, including the top bar, so there is no close button
        // while loading.
        PremiumPageViewState.Loading -> {
            // Uses the same dark_layer background as the loaded page to avoid a color flash when
            // the content arrives.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(getColorFromAttribute(R.attr.dark_layer)),
                contentAlignment = Alignment.Center
            ) {
                // Centered in the full-size box.
                ProgressIndicator()
            }
        }
    }
}

/**
 * Picks and draws one widget by the server-provided widgetDto.name. Product widgets take their
 * item from the delegate and skip drawing when that product is absent, while promo and info
 * widgets draw from widgetDto alone. Purchase clicks go through onPurchase.
 */
@Composable
private fun PremiumWidgetItem(
    widgetDto: WidgetDto,
    premiumListDelegate: PremiumListDelegate,
    loaded: PremiumPageViewState.Loaded,
    onPurchase: (PnpProductId, String) -> Unit,
    openPlayer: (String) -> Unit,
) {
    // Widget chosen by its name
    val context = LocalContext.current
    val hasMagicPass = loaded.hasMagicPass
    // There is no else branch, so any name not listed here renders nothing.
    when (widgetDto.name) {
        "ai_credit_10_premium_widget" -> {
            // Shows the AICRDT01 product, with the AICRDT03 product as freeItem when it exists.
            // Nothing is drawn if AICRDT01 was not found.
            premiumListDelegate.aiCreditPass1.firstOrNull()?.let { item ->
                PremiumSingleProductWidget(
                    widgetDto = widgetDto,
                    item = item,
                    forFree = true,
                    freeItem = premiumListDelegate.aiCreditPass3.firstOrNull(),
                    onPurchase = onPurchase
                )
            }
        }

        "ai_credit_10_free_widget" -> {
            // Shows the AICRDT03 product on its own and is hidden when that product is absent.
            premiumListDelegate.aiCreditPass3.firstOrNull()?.let { item ->
                PremiumSingleProductWidget(
                    widgetDto = widgetDto,
                    item = item,
                    forFree = true,
                    onPurchase = onPurchase
                )
            }
        }

        "ai_credit_50_premium_widget" -> {
            // Shows the AICRDT02 product, paired with the AICRDT04 product as freeItem.
            premiumListDelegate.aiCreditPass2.firstOrNull()?.let { item ->
                PremiumSingleProductWidget(
                    widgetDto = widgetDto,
                    item = item,
                    forFree = true,
                    freeItem = premiumListDelegate.aiCreditPass4.firstOrNull(),
                    onPurchase = onPurchase
                )
            }
        }

        "ai_credit_50_free_widget" -> {
            // Shows the AICRDT04 product on its own.
            premiumListDelegate.aiCreditPass4.firstOrNull()?.let { item ->
                PremiumSingleProductWidget(
                    widgetDto = widgetDto,
                    item = item,
                    forFree = true,
                    onPurchase = onPurchase
                )
            }
        }

        "about_pnp" -> {
            // Informational widget that needs no product.
            PremiumAboutPnpWidget(widgetDto = widgetDto)
        }

        "single_premium_call" -> {
            // Shows the CLL01 product and is hidden when it is absent.
            premiumListDelegate.singleCallPass.firstOrNull()?.let { item ->
                PremiumSingleProductWidget(
                    widgetDto = widgetDto,
                    item = item,
                    onPurchase = onPurchase
                )
            }
        }

        "single_premium_video" -> {
            // Shows the VID01 product.
            premiumListDelegate.singleVideoPass.firstOrNull()?.let { item ->
                PremiumSingleProductWidget(
                    widgetDto = widgetDto,
                    item = item,
                    onPurchase = onPurchase
                )
            }
        }

        "single_premium_download" -> {
            premiumListDelegate.singleDownloadPass.firstOrNull()?.let { item ->
                PremiumSingleProductWidget(
                    widgetDto = widgetDto,
                    item = item,
                    onPurchase = onPurchase
                )
            }
        }

        "premium_get_magic_pass" -> {
            // Always drawn, even when both products are null. The widget receives the SUB02/SUB10
            // match as pro and the SUB03/PAS04/SUB11/SUB12 match as ultimate.
            PremiumMagicPassWidget(
                widgetDto = widgetDto,
                proProduct = premiumListDelegate.magicPassList.firstOrNull(),
                ultimateProduct = premiumListDelegate.magicPassUltimateList.firstOrNull(),
                onPurchase = onPurchase
            )
        }

        "pre_season_promo_widget" -> {
            // Promo widget driven only by widgetDto.
            PremiumPreSeasonPromoWidget(widgetDto = widgetDto)
        }

        "xmas_eve_promo_widget" -> {
            // Promo widget driven only by widgetDto.
            PremiumXmasEvePromoWidget(widgetDto = widgetDto)
        }

        "premium_xmas_eve_bundle_product" -> {
            // Shows the christmasEvePass entry and also forwards openPlayer so the widget can play
            // video.
            premiumListDelegate.christmasEvePass.firstOrNull()?.let { item ->
                PremiumXmasEveBundleWidget(
                    widgetDto = widgetDto,
                    item = item,
                    onPurchase = onPurchase,
                    openPlayer = openPlayer,
                )
            }
        }

        "generic_promo_widget" -> {
            // The description joins userName and the title token with no separator, so any spacing
            // must come from the token text.
            PremiumGenericPromoWidget(
                title = widgetDto.findByName("top_tag_lbl"),
                description = loaded.userName + widgetDto.findByName("title"),
                coupon = widgetDto.getAssetFromName("coupon_img"),
                discount = widgetDto.findByName("discount_value"),
            )
        }

        "black_friday_promo_widget" -> {
            // Promo widget driven only by widgetDto.
            PremiumBlackFridayPromoWidget(widgetDto = widgetDto)
        }
    }

}

/**
 * Card-style bundle offer showing the title, an optional subtitle, and a full-width red buy
 * button. The button shows the price when the pass is enabled and an "active" label otherwise.
 * Clicks report the fixed button name "getBundleProduct". In this file it is drawn by
 * XmasEveBundleWidgetPreview.
 */
@Composable
private fun XmasEveBundleWidget(
    widgetDto: WidgetDto,
    item: PremiumItem.Product,
    onPurchase: (PnpProductId, String) -> Unit
) {
    // Needed by BillingHelper.getPrice to format the price.
    val context = LocalContext.current

    // The first padding sets the outer margin, then the white rounded background is drawn, then
    // the second padding insets the content. Reordering these modifiers would move the margin
    // inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.margin_mid),
                vertical = dimensionResource(id = R.dimen.margin_small)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(dimensionResource(id = R.dimen.margin_mid)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // findByName reads the title token from widgetDto.
        Text(
            text = widgetDto.findByName("title"),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // Checked for emptiness, so a missing or blank subtitle removes both the spacer and the
        // text.
        val subtitle = widgetDto.findByName("subtitle")
        if (subtitle.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = PnpColors.textWeak,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // Separates the header from the buy button.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_mid)))

        // Button to Buy
        val productPrice = if (item.passEnabled) {
            // Formats the price through BillingHelper for the current context.
            BillingHelper.getPrice(item, context)
        } else {
            // Shown instead of a price when passEnabled is false.
            stringResource(id = R.string.premium_active_lbl)
        }

        // Remembered on onPurchase and item so a new product or callback rebuilds the click
        // lambda.
        val onBundleProduct = remember(onPurchase, item) {
            { onPurchase(item.pnpProductId, "getBundleProduct") }
        }
        // The click calls onPurchase whether or not the pass is enabled, and only the label
        // differs.
        Button(
            onClick = onBundleProduct,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = PnpColors.pnpRed
            )
        ) {
            // Shows either the formatted price or the active label.
            Text(productPrice)
        }
    }
}

/**
 * Matches products to slots by purchase_code.pnp_code. Each find returns the first product in list
 * order that matches, or null, and a null code never matches. Most lookups ignore case. The
 * results are passed positionally to PremiumListDelegate.
 */
private fun createPremiumList(premiumProducts: List<EcomProduct>): PremiumListDelegate {

    // equals with ignoreCase = true treats "cll01" and "CLL01" as the same code.
    val singleCallPass = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "CLL01",
            true
        )
    }
    // Single video product, matched on VID01.
    val singleVideoPass = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "VID01",
            true
        )
    }

    // AICRDT01, shown by the ai_credit_10_premium widget.
    val aiCreditPass1 = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "AICRDT01",
            true
        )
    }

    // AICRDT02, shown by the ai_credit_50_premium widget.
    val aiCreditPass2 = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "AICRDT02",
            true
        )
    }

    // AICRDT03, used both as its own widget and as the free item for AICRDT01.
    val aiCreditPass3 = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "AICRDT03",
            true
        )
    }

    // AICRDT04, used both as its own widget and as the free item for AICRDT02.
    val aiCreditPass4 = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "AICRDT04",
            true
        )
    }

    // Matches SUB02 or SUB10, whichever appears first in the product list, not whichever is
    // written first in the condition.
    val magicPassList = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "SUB02",
            true
        ) ||
                product.data.purchase_code?.pnp_code.equals(
                    "SUB10",
                    true
                )
    }
    // This match is case-sensitive because it calls equals without ignoreCase, so "pas13" does not
    // match.
    val pas13Pass = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals("PAS13")
    }
    // The first product in list order whose code is any of the four, so a list ordered [SUB12,
    // SUB03] yields SUB12.
    val magicPassUltimateList = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "SUB03",
            true
        ) ||
                product.data.purchase_code?.pnp_code.equals(
                    "PAS04",
                    true
                ) ||
                product.data.purchase_code?.pnp_code.equals(
                    "SUB11",
                    true
                ) ||
                product.data.purchase_code?.pnp_code.equals(
                    "SUB12",
                    true
                )
    }

    // The first product matching PAS06, PAS07 or PAS08.
    val pas06To08Pass = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "PAS06",
            true
        ) ||
                product.data.purchase_code?.pnp_code.equals(
                    "PAS07",
                    true
                ) ||
                product.data.purchase_code?.pnp_code.equals(
                    "PAS08",
                    true
                )
    }

    // Matches PAS09, ignoring case.
    val pas09Pass = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "PAS09",
            true
        )
    }

    // Matches GAM01, ignoring case.
    val gam01Pass = premiumProducts.find { product ->
        product.data.purchase_code?.pnp_code.equals(
            "GAM01",
            true
        )
    }

    // The arguments are positional, so their order must match PremiumListDelegate's constructor
    // exactly. Swapping two lines would silently put products in the wrong slots.
    return PremiumListDelegate(
        magicPassList,
        magicPassUltimateList,
        pas06To08Pass,
        pas13Pass,
        singleVideoPass,
        aiCreditPass1,
        aiCreditPass2,
        aiCreditPass3,
        aiCreditPass4,
        singleCallPass,
        pas09Pass,
        gam01Pass,
        false,
    )
}

/**
 * Builds a WidgetDto for previews. Each list defaults to empty, so callers only supply the tokens
 * a widget reads.
 */
private fun previewWidgetDto(
    name: String,
    tokens: List<TokenAttributeWidget> = emptyList(),
    attributes: List<TokenAttributeWidget> = emptyList(),
    images: List<ImageWidget> = emptyList(),
): WidgetDto = WidgetDto(name, tokens, attributes, images)

/**
 * Builds a PremiumItem.Product for previews with positional arguments. The defaults give an
 * enabled product priced at 999 cents with no discount, using PnpProductId("PREVIEW") in both id
 * slots.
 */
private fun previewProduct(
    title: String = "Magic Pass",
    passEnabled: Boolean = true,
    priceCent: Int = 999,
    priceBeforeDiscount: String? = null,
    discountPercentage: Int? = null,
): PremiumItem.Product = PremiumItem.Product(
    R.drawable.ic_video_pass,
    TextViewValue.String(title),
    PremiumItemType.MULTI_PASS,
    TextViewValue.String("\$9.99"),
    priceCent,
    priceBeforeDiscount,
    discountPercentage,
    null,
    true,
    PnpProductId("PREVIEW"),
    null,
    passEnabled,
    false,
    null,
    null,
    null,
    PnpProductId("PREVIEW"),
)

/**
 * Preview of the bundle card with title and subtitle tokens, so both text rows and the price
 * button are shown.
 */
@Preview(showBackground = true)
@Composable
private fun XmasEveBundleWidgetPreview() {
    // Wraps the preview in the app theme so typography and colors match the real screen.
    PnpTheme {
        // The purchase callback is a no-op, so preview clicks have no effect.
        XmasEveBundleWidget(
            widgetDto = previewWidgetDto(
                name = "premium_xmas_eve_bundle_product",
                tokens = listOf(
                    TokenAttributeWidget("title", "Premium Pass"),
                    TokenAttributeWidget("subtitle", "Best value"),
                    TokenAttributeWidget("buy_btn_label", "Subscribe"),
                    TokenAttributeWidget("tag", "Best value")
                ),
                attributes = listOf(
                    TokenAttributeWidget("price_before_discount", "99,99"),
                    TokenAttributeWidget("price_discount_percentage", "25")
                )
            ),
            item = previewProduct(),
            onPurchase = { _, _ -> }
        )
    }
}

/**
 * Preview of the loading spinner on a black background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun PremiumPageContentLoadingPreview() {
    // App theme for the preview.
    PnpTheme {
        // Passes Loading so only the centered spinner branch renders.
        PremiumPageContent(
            state = PremiumPageViewState.Loading,
            onNavigateUp = {},
            showVideoPreview = false,
            openPlayer = {},
            onPurchase = { _, _ -> },
        )
    }
}

/**
 * Tall loaded-page preview at 900dp, so more of the scrolling content fits on screen.
 */
@Preview(
    showBackground = true,
    heightDp = 900,
    backgroundColor = 0xFF000000,
)
@Composable
private fun PremiumPageContentLoadedPreview() {
    // App theme for the preview.
    PnpTheme {
        // The video preview flag is false and every callback is a no-op, so this preview opens no
        // player and starts no purchase.
        PremiumPageContent(
            state = previewPremiumPageLoadedState(),
            onNavigateUp = {},
            showVideoPreview = false,
            openPlayer = {},
            onPurchase = { _, _ -> },
        )
    }
}
