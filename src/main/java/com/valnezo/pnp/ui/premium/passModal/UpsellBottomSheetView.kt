/*
 * Shows a full-height modal bottom sheet that sells premium products. UpsellBottomSheetView reads
 * the upsell state from PremiumViewModel and, once it is loaded, hands it to
 * UpsellBottomSheetContent, which draws a background image that fades as the user scrolls, then
 * one UpsellWidgetItem per widget entry, legal terms and three link buttons. UpsellWidgetItem
 * picks what to draw from the widget's name, and shows a product widget only when the caller's
 * productCodes allow it and createUpsellPremiumList found a matching product. A buy tap goes up
 * through onPurchase to premiumViewModel.purchase, and each purchase success either closes the
 * sheet or, after a delay, calls redirectToCollabScenario.
 */
package com.valnezo.pnp.ui.premium.passModal

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.repositories.EcomProduct
import com.valnezo.pnp.ui.helpers.composeHelpers.rememberAudioPlayer
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.premiumPage.PremiumPageViewState
import com.valnezo.pnp.ui.premium.premiumPage.PremiumType
import com.valnezo.pnp.ui.premium.premiumPage.PremiumViewModel
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumAboutPnpWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumBlackFridayPromoWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumGenericPromoWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumMagicPassWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumPreSeasonPromoWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumSingleProductWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumXmasEveBundleWidget
import com.valnezo.pnp.ui.premium.premiumPage.composeWidget.PremiumXmasEvePromoWidget
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlin.time.Duration.Companion.seconds

/**
 * A one-element list holding the SUB03 code, which is also one of the six codes containsMagic
 * checks for.
 */
val magicPassUpsellProducts = listOf(PnpProductId("SUB03"))

/**
 * Entry composable for the sheet. mainViewModel defaults to the instance scoped to the hosting
 * activity, and it throws if that activity is not a ComponentActivity. premiumViewModel defaults
 * to the nearest LocalViewModelStoreOwner and is created with PremiumType.UPSELL and a null second
 * parameter. onDismissRequest defaults to navigateUp, so a swipe or outside tap leaves the screen
 * unless the caller overrides it.
 */
@Composable
fun UpsellBottomSheetView(
    navigateUp: () -> Unit,
    args: UpsellBottomSheetViewArgs,
    onUrlClick: (String) -> Unit = {},
    onDismissRequest: () -> Unit = navigateUp,
    openPlayer: (path: String) -> Unit,
    mainViewModel: MainActivityViewModel = koinViewModel<MainActivityViewModel>(viewModelStoreOwner = LocalActivity.current as? ComponentActivity
        ?: error("LocalActivity is not a ComponentActivity"),),
    premiumViewModel: PremiumViewModel = koinViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }, parameters = { parametersOf(PremiumType.UPSELL, null) }),
) {
    // Collected with lifecycle awareness, so state updates stop while the host is below STARTED
    // and resume afterwards.
    val uiState = premiumViewModel.uiState.collectAsStateWithLifecycle()
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true // important pour full height forcée
    )
    val playAudio = rememberAudioPlayer()

    val productCodes = args.productCodes
    val scenarioId = args.scenarioId
    val showTitle = args.showTitle
    val scenarioRedirectionId = args.scenarioRedirectionId

    // Keyed on Unit, so this starts once per time the sheet enters composition and is not
    // restarted when args change. The redirection id is read once, at launch. Collection runs
    // until the sheet leaves composition, so every purchase success is handled, not just the
    // first.
    LaunchedEffect(Unit) {
        val redirectionId = scenarioRedirectionId

        premiumViewModel.observePurchaseSuccess().collect {
            if (redirectionId == ScenarioId.CollabService) {
                // The delay suspends the collector, so any further success events wait until the
                // redirect call has run.
                delay(5.seconds)
                redirectToCollabScenario(mainViewModel)
            } else {
                navigateUp()
            }
        }
    }
    LaunchedEffect(Unit) {
        // A separate effect, so shake sounds keep playing independently of the purchase collector.
        // Each emitted sound resource is passed straight to the remembered audio player.
        mainViewModel.onShakeDetected.observeNotConsuming().collect { soundRes ->
            playAudio(soundRes)
        }
    }

    val context = LocalContext.current
    val activity = LocalActivity.current

    ModalBottomSheet(
        onDismissRequest =onDismissRequest,
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.Black
    ) {
        Box(modifier = Modifier.fillMaxHeight()) {
            // Only the Loaded and Loading states are drawn. While loading, a centred progress
            // indicator fills the sheet.
            when (val state = uiState.value) {
                is PremiumPageViewState.Loaded -> {
                    UpsellBottomSheetContent(
                        loaded = state,
                        productCodes = productCodes,
                        scenarioId = scenarioId,
                        showTitle = showTitle,
                        onPurchase = { id, name ->
                            activity?.let {
                                premiumViewModel.purchase(it, id, args.origin ?: name)
                            }
                        },
                        onUrlClick = onUrlClick,
                        openPlayer = openPlayer,
                    )
                }

                PremiumPageViewState.Loading -> Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ProgressIndicator()
                }
            }
        }
    }
}

/**
 * Lays out the loaded sheet as two layers in one Box. A 16:9 background image sits behind a
 * scrolling column that holds the title, widgets, legal terms and link buttons. Everything that
 * reacts to scrolling shares the single scrollState.
 */
@Composable
private fun UpsellBottomSheetContent(
    loaded: PremiumPageViewState.Loaded,
    productCodes: List<PnpProductId>,
    scenarioId: ScenarioId,
    showTitle: Boolean,
    onPurchase: (PnpProductId, String) -> Unit,
    onUrlClick: (String) -> Unit,
    openPlayer: (path: String) -> Unit,

    ) {

    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The fade is fully gone after 16% of the maximum scroll. For example, with maxValue 1000 and
    // value 100, progress is 100 / 200 = 0.5 and alpha is 1 - 0.625 = 0.375. At value 160,
    // progress is 0.8 and alpha clamps to 0. When the content does not scroll (maxValue 0), alpha
    // stays 1. derivedStateOf recomposes readers only when the computed alpha changes, not on
    // every scroll pixel.
    val imageAlpha by remember {
        derivedStateOf {
            val maxScroll = scrollState.maxValue
            val currentScroll = scrollState.value
            val progress =
                if (maxScroll > 0) currentScroll / (maxScroll * 0.2f) else 0f
            val alphaFactor = (1f - (progress * 1.25f)).coerceIn(0f, 1f)
            alphaFactor
        }
    }


    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Image fixe en arrière-plan

        if (loaded.assetsUrls != null) {
            // The image and the gradient overlay are drawn only when assetsUrls is present. Both
            // use the same width, ratio and alpha, so the darkening always covers exactly the
            // image. A missing upsell_background_img entry passes a null src.
            ResizableAsyncImage(
                src = loaded.assetsUrls?.get("upsell_background_img")?.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .alpha(imageAlpha),
                contentScale = ContentScale.Crop,
                context = context
            )

            // startY is in pixels, so the fade from transparent to black begins almost at the top
            // edge and ends at the bottom of the 16:9 box, blending the image into the black
            // sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .alpha(imageAlpha)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black),
                            startY = 0.9f
                        )
                    )
            )
        }

        // Contenu scrollable par-dessus, fond transparent donc image visible

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start,


            ) {
            // The spacer scrolls with the column, so scrolling moves the content up over the image
            // while the image itself stays put and fades.
            Spacer(Modifier.height(120.dp)) // décalage de l'image en haut
            if (showTitle) {
                Text(
                    stringResource(R.string.landingpages_christmaseve7_lbl),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.6f)) // fond semi-transparent
                        .padding(16.dp),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            // When there are no products, neither the widgets nor the legal terms are drawn. The
            // link buttons below still show.
            if (loaded.products.isNotEmpty()) {
                // Remembered with products as the key, so the product slots are rebuilt only when
                // the product list changes, not on each scroll-driven recomposition.
                val premiumItems = remember(loaded.products) { loaded.products.createUpsellPremiumList() }
                // Takes the legal terms of the first product that has non-empty ones, or an empty
                // string if no product has any. The empty case hides the terms block below.
                val legalTerms = loaded.products.firstOrNull { it.data.legal_terms.isNotEmpty() }?.data?.legal_terms
                    ?: ""

                if (loaded.widgetList.isNotEmpty()) {
                    Column(Modifier.fillMaxWidth()) {
                        val widgets = loaded.widgetList
                        // Widgets render in widgetList order. Each entry may draw nothing if its
                        // name is unknown or its product is filtered out.
                        widgets.forEach { widgetDto ->
                            UpsellWidgetItem(widgetDto, premiumItems, loaded, productCodes, scenarioId, onPurchase, openPlayer)
                        }
                    }
                }

                if (legalTerms.isNotEmpty()) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                    // The terms line is prefixed with an asterisk and the localized terms label,
                    // e.g. "*<label>: <terms>".
                    Text(
                        text = "*${stringResource(R.string.subscriptions_terms1_lbl)}: $legalTerms",
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(
                                horizontal = dimensionResource(R.dimen.margin_mid),
                                vertical = dimensionResource(R.dimen.margin_mid),
                            ),
                        color = colorResource(R.color.middleGray),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The white footer always closes the column. Each button resolves its URL string at
            // click time and hands it to onUrlClick rather than opening it here.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(bottom = dimensionResource(R.dimen.margin_button_horizontal)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                TextButton(
                    onClick = {
                        onUrlClick(context.getString(R.string.term_of_service_url))
                    },

                    ) {
                    termsOfServiceLabel()
                }
                TextButton(
                    onClick = {
                        onUrlClick(context.getString(R.string.term_of_sale_url))
                    },

                    ) {
                    termOfSaleLabel()
                }
                TextButton(
                    onClick = {
                        onUrlClick(context.getString(R.string.privacy_url))
                    },

                    ) {
                    privacyLabel()
                }
            }

        }
    }
}

/**
 * Chooses the widget to draw from dto.name. Names not listed render nothing. Promo and about
 * widgets always render. Product widgets render only when their required code is in productCodes
 * and the matching slot in items yields a product. Otherwise the entry is silently skipped.
 */
@Composable
private fun UpsellWidgetItem(
    dto: WidgetDto,
    items: PremiumListDelegate,
    loaded: PremiumPageViewState.Loaded,
    productCodes: List<PnpProductId>,
    scenarioId: ScenarioId,
    onPurchase: (PnpProductId, String) -> Unit,
    openPlayer: (path: String) -> Unit,
) {
    when (dto.name) {
        "premium_get_magic_pass" -> {
            // Gated on any of the six codes in containsMagic. The first magicPassList and
            // magicPassUltimateList products go to the widget, and either may be null.
            if (productCodes.containsMagic()) {
                val magicPassOne = items.magicPassList.firstOrNull()
                val magicPassUltimate = items.magicPassUltimateList.firstOrNull()

                PremiumMagicPassWidget(
                    dto,
                    magicPassOne,
                    magicPassUltimate,
                    onPurchase
                )
            }
        }

        "black_friday_promo_widget" -> {
            PremiumBlackFridayPromoWidget(dto)
        }

        "xmas_eve_promo_widget" -> {
            PremiumXmasEvePromoWidget(dto)
        }

        "premium_xmas_eve_bundle_product" -> {
            // Not gated on productCodes; shown whenever a product filled the christmasEvePass
            // slot.
            val product = items.christmasEvePass.firstOrNull()
            if (product != null) {
                PremiumXmasEveBundleWidget(
                    dto,
                    openPlayer,
                    product,
                    onPurchase
                )
            }
        }

        "ai_credit_10_premium_widget" -> {
            // Both premium AI credit widgets also receive the first aiCreditPass4 product as
            // pass4, which may be null. The two free variants below pass no pass4.
            if (productCodes.contains(PnpProductId("AICRDT01"))) {
                val product = items.aiCreditPass1.firstOrNull()
                if (product != null) {
                    PremiumSingleProductWidget(
                        dto,
                        product,
                        isAiCreditWidget = true,
                        pass4 = items.aiCreditPass4.firstOrNull(),
                        onPurchase = onPurchase
                    )
                }
            }
        }

        "ai_credit_50_premium_widget" -> {
            if (productCodes.contains(PnpProductId("AICRDT02"))) {
                val product = items.aiCreditPass2.firstOrNull()
                if (product != null) {
                    PremiumSingleProductWidget(
                        dto,
                        product,
                        isAiCreditWidget = true,
                        pass4 = items.aiCreditPass4.firstOrNull(),
                        onPurchase = onPurchase
                    )
                }
            }
        }

        "ai_credit_10_free_widget" -> {
            if (productCodes.contains(PnpProductId("AICRDT03"))) {
                val product = items.aiCreditPass3.firstOrNull()
                if (product != null) {
                    PremiumSingleProductWidget(
                        dto,
                        product,
                        isAiCreditWidget = true,
                        onPurchase = onPurchase
                    )
                }
            }
        }

        "ai_credit_50_free_widget" -> {
            if (productCodes.contains(PnpProductId("AICRDT04"))) {
                val product = items.aiCreditPass4.firstOrNull()
                if (product != null) {
                    PremiumSingleProductWidget(
                        dto,
                        product,
                        isAiCreditWidget = true,
                        onPurchase = onPurchase
                    )
                }
            }
        }


        "single_premium_call" -> {
            // The three single_premium widgets are each gated on their own code (CLL01, VID01,
            // PAS09), but all three show the product in singleVideoPass. createUpsellPremiumList
            // fills that slot with the PAS13 product.
            if (productCodes.contains(PnpProductId("CLL01"))) {
                val product = items.singleVideoPass.firstOrNull()
                if (product != null) {
                    PremiumSingleProductWidget(
                        dto,
                        product,
                        onPurchase = onPurchase
                    )
                }
            }
        }

        "single_premium_video" -> {
            if (productCodes.contains(PnpProductId("VID01"))) {
                val product = items.singleVideoPass.firstOrNull()
                if (product != null) {
                    PremiumSingleProductWidget(
                        dto,
                        product,
                        onPurchase = onPurchase
                    )
                }
            }
        }

        "single_premium_download" -> {
            if (productCodes.contains(PnpProductId("PAS09"))) {
                val product = items.singleVideoPass.firstOrNull()
                if (product != null) {
                    PremiumSingleProductWidget(
                        dto,
                        product,
                        onPurchase = onPurchase
                    )
                }
            }
        }

        "pre_season_promo_widget" -> {
            PremiumPreSeasonPromoWidget(dto)
        }

        "about_pnp" -> {
            PremiumAboutPnpWidget(dto)
        }

        "generic_promo_widget"->{
            // The title is the user's name with the widget's title text appended directly, with no
            // separator added here. The other three values are looked up by key from the same dto.
            PremiumGenericPromoWidget(
                findByName(dto,"top_tag_lbl"),
                loaded.userName + findByName(dto,"title"),
                getAssetFromName(dto,"coupon_img"),
                findByName(dto,"discount_value"),
            )
        }
    }
}


/**
 * True if the list holds at least one of six codes. An empty list returns false. PnpProductId
 * equality decides the match, so codes must equal these exactly.
 */
fun List<PnpProductId>.containsMagic(): Boolean {
    return this.contains(PnpProductId("SUB03")) ||
            this.contains(PnpProductId("SUB12")) ||
            this.contains(PnpProductId("SUB11")) ||
            this.contains(PnpProductId("PAS06")) ||
            this.contains(PnpProductId("PAS07")) ||
            this.contains(PnpProductId("PAS08"))
}

/**
 * Sorts the loaded products into named slots for the widgets. Each slot takes the first product
 * whose purchase code matches, so later duplicates are ignored. Matching ignores case for every
 * slot except PAS13, which must match exactly. A product with a null purchase_code or pnp_code
 * fits no slot. No code appears in two slots, so a product fills at most one. areAllPremiumActive
 * is always false here.
 */
private fun List<EcomProduct>.createUpsellPremiumList(): PremiumListDelegate {
    val singleCall =
        firstOrNull { it.data.purchase_code?.pnp_code?.equals("CLL01", ignoreCase = true) == true }
    val digitalDownload =
        firstOrNull { it.data.purchase_code?.pnp_code?.equals("VID01", ignoreCase = true) == true }
    val aiCreditPass1 =
        firstOrNull { it.data.purchase_code?.pnp_code?.equals("AICRDT01", ignoreCase = true) == true }
    val aiCreditPass2 =
        firstOrNull { it.data.purchase_code?.pnp_code?.equals("AICRDT02", ignoreCase = true) == true }
    val aiCreditPass3 =
        firstOrNull { it.data.purchase_code?.pnp_code?.equals("AICRDT03", ignoreCase = true) == true }
    val aiCreditPass4 =
        firstOrNull { it.data.purchase_code?.pnp_code?.equals("AICRDT04", ignoreCase = true) == true }
    // Either SUB02 or SUB10 fills this slot, whichever comes first in the list.
    val pnpPlus =
        firstOrNull {
            it.data.purchase_code?.pnp_code?.equals(
                "SUB02",
                ignoreCase = true
            ) == true || it.data.purchase_code?.pnp_code?.equals("SUB10", ignoreCase = true) == true
        }
    val sis =
        firstOrNull { it.data.purchase_code?.pnp_code == "PAS13" }

    // Four codes share this slot, so, e.g., a PAS04 product listed before a SUB03 one is the one
    // shown.
    val magicPassSubscription =
        firstOrNull {
            it.data.purchase_code?.pnp_code?.equals(
                "SUB03",
                ignoreCase = true
            ) == true || it.data.purchase_code?.pnp_code?.equals(
                "PAS04",
                ignoreCase = true
            ) == true || it.data.purchase_code?.pnp_code?.equals(
                "SUB11",
                ignoreCase = true
            ) == true || it.data.purchase_code?.pnp_code?.equals("SUB12", ignoreCase = true) == true
        }

    // PAS06_CB also fills this slot, alongside PAS06, PAS07 and PAS08.
    val magicPassOne =
        firstOrNull {
            it.data.purchase_code?.pnp_code?.equals(
                "PAS06",
                ignoreCase = true
            ) == true || it.data.purchase_code?.pnp_code?.equals(
                "PAS07",
                ignoreCase = true
            ) == true || it.data.purchase_code?.pnp_code?.equals(
                "PAS08",
                ignoreCase = true
            ) == true || it.data.purchase_code?.pnp_code?.equals("PAS06_CB", ignoreCase = true) ==
                    true
        }
    val magicPassUltimate =
        firstOrNull { it.data.purchase_code?.pnp_code?.equals("PAS09", ignoreCase = true) == true }

    val xmasEveProduct =
        firstOrNull { it.data.purchase_code?.pnp_code?.equals("GAM01", ignoreCase = true) == true }

    return PremiumListDelegate(
        readerSubscriptions = pnpPlus,
        magicPassList = magicPassSubscription,
        magicPassOneList = magicPassOne,
        singleVideoPass = sis,
        callPackList = singleCall,
        downloadList = digitalDownload,
        aiCreditPass1 = aiCreditPass1,
        aiCreditPass2 = aiCreditPass2,
        aiCreditPass3 = aiCreditPass3,
        aiCreditPass4 = aiCreditPass4,
        magicPassUltimateList = magicPassUltimate,
        christmasEvePass = xmasEveProduct,
        areAllPremiumActive = false,
    )

}


/**
 * Preview only. The black background matches the sheet's container colour, and PnpTheme supplies
 * the app's colours and typography to the previewed content.
 */
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
private fun UpsellBottomSheetContentPreview() {
    PnpTheme {
        UpsellBottomSheetContentPreviewContent()
    }
}
