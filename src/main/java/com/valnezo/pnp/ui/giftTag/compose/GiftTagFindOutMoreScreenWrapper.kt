/*
 * Builds a Compose promotion screen for the gift tag that shows CMS images, a promo video and a
 * call-to-action button. The public wrapper gets its view model and scenario-id use case from Koin
 * and creates one video player facade and one VideoPlayerView, which stay in place across
 * recompositions. It copies values from the view-model streams into local state. The asset map
 * feeds the images and picks a language-specific video key, and the URL resolved from that key
 * starts the player. GiftTagFindOutMoreScreen only lays out what it receives, and both of its
 * buttons call one handler that routes to perso creation or to an upsell list based on the user
 * state.
 */
package com.valnezo.pnp.ui.giftTag.compose

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.configuration.GetGiftTagScenarioId
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.giftTag.GiftTagFindOutMoreViewModel
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerView
import com.valnezo.pnp.video.getVideoPlayerFacade
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Prefix for the video asset key; the wrapper adds a language code, so "fr" becomes
 * "gift_tag_promo_video_fr".
 */
private const val GIFT_TAG_PROMO_VIDEO = "gift_tag_promo_video_"
/**
 * This key and the next are looked up in AssetUrls; a missing key passes a null URL to
 * ResizableAsyncImage.
 */
private const val GIFT_TAG_MINI_THUMBNAIL = "gift_tag_mini_thumbnail"
private const val GIFT_TAG_TAG_THUMBNAIL = "gifttag_tag"

@Composable
fun GiftTagFindOutMoreScreenWrapper(
    navigationCallbacks: GiftTagFindOutMoreNavigationCallbacks,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val koin = getKoin()
    val coroutineScope = rememberCoroutineScope()
    val viewModel: GiftTagFindOutMoreViewModel = koinViewModel()
    val getGiftTagScenarioId: GetGiftTagScenarioId = koinInject()
    // Without keys, remember builds the facade once, using the lifecycle owner present on first
    // composition, and recomposition never rebuilds it.
    val videoPlayerFacade = remember {
        getVideoPlayerFacade(
            lifecycleOwner,
            FullScreenMode.HORIZONTAL,
            koin
        )
    }
    // The view is remembered because the same instance is attached to the facade below and
    // returned by the AndroidView factory; a new instance would display a view the facade never
    // received.
    val playerView = remember {
        VideoPlayerView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
    // Keyed on Unit, so the player's inner view is handed to the facade once when the wrapper
    // enters composition; onDispose does nothing.
    DisposableEffect(Unit) {
        videoPlayerFacade.onPreviewViewCreated(lifecycleOwner, playerView.playerView)
        onDispose {

        }
    }
    // Stays null until the first assets event, so the first frames render with no thumbnails and
    // no step icons.
    var assetUrlsState by remember {
        mutableStateOf<AssetUrls?>(null)
    }
    // Defaults to false, so a tap before the stream reports takes the upsell branch.
    var isMagicUserAndLoggedInState by remember {
        mutableStateOf(false)
    }
    // Request the asset URLs and the user state
    LaunchedEffect(Unit) {
        // These calls only start the requests; the results arrive through the streams collected in
        // the effects below, each keyed on Unit so it runs once.
        viewModel.getAssetUrls()
        viewModel.getUserLoginState()
        viewModel.getIsUserLoggedInAndMagicUser()
    }

    // For each asset map received, stores it for the UI and chooses the video key from
    // viewModel.localLanguage; any other value falls back to English, so "de" yields
    // "gift_tag_promo_video_en".
    LaunchedEffect(Unit) {
        viewModel.assets.onEachEvent(lifecycleOwner) { assetUrls ->
            assetUrlsState = assetUrls
            val videoAssetUrl = when (viewModel.localLanguage) {
                "es" -> "${GIFT_TAG_PROMO_VIDEO}es"
                "it" -> "${GIFT_TAG_PROMO_VIDEO}it"
                "fr" -> "${GIFT_TAG_PROMO_VIDEO}fr"
                else -> "${GIFT_TAG_PROMO_VIDEO}en"
            }
            // If the map lacks that key, no video URL is requested and the player is never
            // initialized.
            assetUrls[videoAssetUrl]?.let {
                viewModel.getCmsAssetVideoUrl(it)
            }

        }
    }
    // Every URL emitted initializes the facade with a one-item sequence, so a repeated assets
    // event leads to a second initialize call.
    LaunchedEffect(Unit) {
        viewModel.cmsAssetVideoUrl.onEachEvent(lifecycleOwner) {
            videoPlayerFacade.initialize(
                SingleVideoSequence(it)
            )
        }
    }

    LaunchedEffect(Unit) {
        // isMagicUserAndLoggedIn() is called once here, and each value it delivers replaces the
        // local flag read by the button handler.
        viewModel.isMagicUserAndLoggedIn().onEachEvent(lifecycleOwner) {
            isMagicUserAndLoggedInState = it
        }
    }
    // Built once, so getGiftTagScenarioId() runs only on first composition and later changes to
    // the id are not picked up while the screen stays composed.
    val magicPersoScenario = remember {
        CreatePersoViewModel.Args.NewPersoFromScenario(
            getGiftTagScenarioId(),
            StoreProductType.VIDEO,
            isGiftCreation = false
        )
    }
    // The lambda reads isMagicUserAndLoggedInState when tapped, so it always acts on the latest
    // reported flag.
    val onButtonClicked: () -> Unit = {
        if (isMagicUserAndLoggedInState) {
            navigationCallbacks.onNavigateToCreatePerso(magicPersoScenario)
        } else {
            // A fixed list of product ids passed to the upsell screen in this order.
            val items = listOf(
                PnpProductId("PAS13"),
                PnpProductId("SUB03"),
                PnpProductId("SUB11"),
                PnpProductId("SUB12"),
                PnpProductId("PAS04"),
                PnpProductId("PAS06")
            )
            val smartCreationProduct = StoreProductType.VIDEO
            // The upsell header reuses the button label, resolved through the context at tap time.
            val headerTitle = context.getString(R.string.actions_interactiveGiftTag_button)
            navigationCallbacks.onNavigateToUpsell(
                items,
                smartCreationProduct,
                headerTitle
            )
        }


    }
    // Only the state values, the shared player view and the handler go to the stateless layout.
    GiftTagFindOutMoreScreen(
        assetUrlsState, playerView, onButtonClicked
    )
}

/**
 * A 1dp grey divider sits above a scrolling column. The column holds a white section (badge,
 * title, intro, "includes" row, video card, first button), then the steps heading, the step list
 * and a second button.
 */
@Composable
private fun GiftTagFindOutMoreScreen(
    assets: AssetUrls?,
    playerView: VideoPlayerView,
    onButtonClicked: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.dirtyWhite))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(id = R.color.grey))
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 48.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 24.dp)
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_magic_pass),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = R.string.generic_magic_pass_only_lbl),
                        style = MaterialTheme.typography.bodyLarge
                    )

                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.pages_interactiveGiftTag_title),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.pages_interactiveGiftTag_content1),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = R.string.pages_interactiveGiftTag_includes),
                    color = colorResource(id = R.color.middleGray),
                    style = MaterialTheme.typography.bodySmall
                )
                // The Row measures fixed-width children first and then splits the leftover width
                // 2:1 between the card (weight 1) and the tag image (weight 0.5). The fixed parts
                // total 80 + 32 + 120 + 4×8 = 264dp. On a 360dp screen, minus 48dp of padding,
                // 48dp remains, so the card is 32dp wide and the image 16dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(16f / 9f)
                    ) {
                        ResizableAsyncImage(
                            assets?.get(GIFT_TAG_MINI_THUMBNAIL)?.value,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                            context = context
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = R.string.pages_interactiveGiftTag_giftDelivery),
                        modifier = Modifier.width(80.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // A 32dp circle with 8dp padding leaves a 16dp area for the plus icon, pinned
                    // to its top-start corner.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(colorResource(id = R.color.dirtyWhite), CircleShape)
                            .padding(8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_plus),
                            contentDescription = null
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    ResizableAsyncImage(
                        assets?.get(GIFT_TAG_TAG_THUMBNAIL)?.value,
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(9f / 10f),
                        contentScale = ContentScale.Crop,
                        context = context
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = R.string.pages_interactiveGiftTag_GiftTag),
                        modifier = Modifier.width(120.dp)
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                ) {
                    // The factory runs when AndroidView first enters composition and returns the
                    // remembered view, so the facade-bound player is the one on screen.
                    AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
                }
                Spacer(modifier = Modifier.height(32.dp))
                // This button and the one at the bottom share onButtonClicked, so both follow the
                // same login-state routing.
                Button(
                    onClick = onButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    content = { Text(text = stringResource(id = R.string.actions_interactiveGiftTag_button)) }
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(id = R.string.pages_santaMall_callLandingPage_subtitle),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 32.dp),
            )
            // Rebuilt on every recomposition from the current assets, so icons appear once the
            // asset map arrives.
            val giftTagSteps = getGiftTagStepsList(assets)
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                giftTagSteps.forEach { step ->
                    GiftTagStepItem(step)
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
            Button(
                onClick = onButtonClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                content = { Text(text = stringResource(id = R.string.actions_interactiveGiftTag_button)) }
            )
        }
    }
}

@Composable
private fun GiftTagStepItem(model: GiftTagStepModel) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(32.dp))
        // When the URL is null (before assets arrive, or when the key is missing) the image is
        // skipped, but the spacers around it still take space.
        model.imageUrl?.let {
            ResizableAsyncImage(
                imageUrl = it.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp)
                    .aspectRatio(1f),
                context = context
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Turns TextViewValue into display text; a null String value and Hidden both become an
        // empty string, and the Text below is still laid out.
        val title = when (val title = model.stepTitle) {
            is TextViewValue.Resource -> stringResource(title.value)
            is TextViewValue.String -> title.value ?: ""
            is TextViewValue.Hidden -> ""
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        // stepDescription is a plain string resource id, so it is resolved directly, with no
        // TextViewValue handling.
        Text(
            text = stringResource(id = model.stepDescription),
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF1E293B),
            style = MaterialTheme.typography.bodyLarge
        )
    }

}

/**
 * Returns four steps in a fixed order. Step n uses the icon key "gifttag_step{n}_icon" and a
 * consecutive title/description pair from content2 to content9. A null asset map gives every step
 * a null image.
 */
private fun getGiftTagStepsList(assets: AssetUrls?): List<GiftTagStepModel> {
    return listOf(
        GiftTagStepModel(
            imageUrl = assets?.get("gifttag_step1_icon"),
            stepTitle = TextViewValue.Resource(R.string.pages_interactiveGiftTag_content2),
            stepDescription = R.string.pages_interactiveGiftTag_content3
        ),
        GiftTagStepModel(
            imageUrl = assets?.get("gifttag_step2_icon"),
            stepTitle = TextViewValue.Resource(R.string.pages_interactiveGiftTag_content4),
            stepDescription = R.string.pages_interactiveGiftTag_content5
        ),
        GiftTagStepModel(
            imageUrl = assets?.get("gifttag_step3_icon"),
            stepTitle = TextViewValue.Resource(R.string.pages_interactiveGiftTag_content6),
            stepDescription = R.string.pages_interactiveGiftTag_content7
        ),
        GiftTagStepModel(
            imageUrl = assets?.get("gifttag_step4_icon"),
            stepTitle = TextViewValue.Resource(R.string.pages_interactiveGiftTag_content8),
            stepDescription = R.string.pages_interactiveGiftTag_content9
        )
    )
}
