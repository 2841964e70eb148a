/*
 * Renders a partner landing page: a logo header, a title, a clickable video thumbnail,
 * call-to-action buttons, three illustrated steps and a closing text. Texts, asset keys and steps
 * are chosen from the partner string, the product store type and a page type derived from the
 * deeplink product type. The wrapper gets an activity-scoped view model from Koin and collects its
 * state, and it renders the screen only once asset URLs are present. A thumbnail click records the
 * image URL, then asks the view model for a language-suffixed video URL. The view model's videoUrl
 * event then opens the video dialog. For "mumablue", form and scenario ids arrive through a
 * separate event stream, and both must be set before the button navigates.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import android.content.Context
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageNavigation
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageViewModel
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun PartnerLandingPageScreenWrapper(
    partner: String,
    productStoreType: StoreProductType,
    deeplinkProductType: String,
    reservationId: String,
    navigationCallbacks: PartnerLandingPageNavigationCallbacks
) {
    val context = LocalContext.current
    // Lifecycle owner handed to onEachEvent for both event subscriptions below, so the handlers
    // are bound to this owner's lifecycle.
    val owner = LocalLifecycleOwner.current
    // ViewModel scoped to the activity
    val model: PartnerLandingPageViewModel = koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity) {
        // productStoreType is the injection parameter for the view model's Koin definition.
        // Because the store is the activity, an instance that already exists there is returned
        // rather than built with this parameter.
        parametersOf(productStoreType)
    }
    // Starts from a default PartnerLandingPageViewState until the flow emits. Its assetsUrls
    // decides whether anything is rendered further down.
    val state by model.observeState().collectAsState(PartnerLandingPageViewState())

    // Page type derived from the deeplink product type
    val chpPageType: PartnerLandingPageNavigation.ChpPageType = remember(deeplinkProductType) {
        // Recomputed only when deeplinkProductType changes. For example, "walkup" gives
        // CHP_WALKUP, "santavisit" gives CHP_CALL, and any other string, including an empty one,
        // gives CHP_VIDEO.
        getChpPageType(deeplinkProductType)
    }
    
    // Handle MumaBlue specific logic
    var mumaBlueFormId: FormId? by remember { mutableStateOf(null) }
    // Both ids start as null. For "mumablue", onButtonClick does nothing until the event below has
    // filled both of them.
    var mumaBlueScenarioId: ScenarioId? by remember { mutableStateOf(null) }
    
    // Keyed on partner, so the effect restarts if the partner changes. For other partners it does
    // nothing.
    LaunchedEffect(partner) {
        if (partner == "mumablue") {
            // The view model is asked to observe the ids first, and then its mumaBlueFormIds
            // events are collected into the two state holders.
            model.observeMumablueIds()
            model.mumaBlueFormIds.onEachEvent(owner) {
                // The as? casts yield null when a key is absent or holds another type, which
                // leaves the button inert for "mumablue".
                mumaBlueFormId = it["mumablueFormId"] as? FormId
                mumaBlueScenarioId = it["mumableScenarioId"] as? ScenarioId
            }
        }
    }
    
    // Player URL Event Listener (for Video Dialog)
    var videoUrlState: VideoUrl? by remember { mutableStateOf(null) }
    // Holds the thumbnail's image URL value captured at click time. It is read later, when the
    // asynchronous video URL event arrives.
    var pendingImageKey: String? by remember { mutableStateOf(null) }

    // Keyed on Unit, so the subscription is made once for as long as this wrapper stays in
    // composition.
    LaunchedEffect(Unit) {
        // Each emitted URL opens the dialog with whatever pendingImageKey holds at that moment;
        // the third argument is always null here.
        model.videoUrl.onEachEvent(owner) { url ->
            // When URL is ready, we trigger the dialog via callback
            navigationCallbacks.onNavigateToVideoPlayerDialog(url, pendingImageKey, null)
        }
    }

    // UI Content
    val onThumbnailClick: (String, String) -> Unit = { videoAssetNameKey: String, imageAssetKey: String ->
        state.assetsUrls?.let { assets ->
            val imageUrl = assets.get(imageAssetKey)
            // Set before the video request so that the videoUrl handler sees this click's image. A
            // missing image key stores null, and the dialog is still requested.
            pendingImageKey = imageUrl?.value

            // The language code is appended to the base key. For example, base
            // "chp_video_whats_pnp_" with a localLanguage of "fr" looks up
            // "chp_video_whats_pnp_fr".
            val videoUrlId = assets.get(videoAssetNameKey + model.localLanguage)
            // If the suffixed key is not in the assets, no request is made and no dialog opens.
            // The same happens when the state has no assets yet.
            videoUrlId?.let { model.getCmsAssetVideoUrl(it) }
        }
    }
    
    val onButtonClick: () -> Unit = {
         if (partner == "mumablue") {
             // Copies the delegated state into locals so the null checks smart-cast to non-null
             // FormId and ScenarioId.
             val formId = mumaBlueFormId
             val scenarioId = mumaBlueScenarioId
             if (formId != null && scenarioId != null) {
                 navigationCallbacks.onNavigateToCreateMumaPerso(formId, scenarioId)
             }
         } else {
             // Every partner other than "mumablue" goes to the scenario option screen with its
             // partner, product type, derived page type and reservation id.
             navigationCallbacks.onNavigateToScenarioOption(partner, productStoreType, chpPageType, reservationId)
         }
    }
    
    val assetsUrls = state.assetsUrls
    // Until the view model supplies asset URLs, the wrapper emits nothing, so the page stays
    // blank.
    if (assetsUrls != null) {
        PartnerLandingPageScreen(
           partner = partner,
           productStoreType = productStoreType,
           chpPageType = chpPageType,
           assetUrls = assetsUrls,
           onThumbnailClick = onThumbnailClick,
           onButtonClick = onButtonClick
        )
    }
}

/**
 * Screen content for the Partner Landing Page.
 */
@Suppress("LongParameterList")
@Composable
internal fun PartnerLandingPageScreen(
    partner: String,
    productStoreType: StoreProductType,
    chpPageType: PartnerLandingPageNavigation.ChpPageType,
    assetUrls: com.valnezo.pnp.AssetUrls,
    onThumbnailClick: (videoAssetName: String, imageAssetName: String) -> Unit,
    onButtonClick: () -> Unit
) {
    // Passed to ResizableAsyncImage and to getStepsList, which resolves step titles with
    // getString.
    val context = LocalContext.current
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.dirtyWhite)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 1dp grey divider that sits above the scrolling content and does not scroll with it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(id = R.color.grey))
        )
        
        // The bottom padding comes after verticalScroll, so it is added inside the scrollable
        // content and appears after the last button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 48.dp)
        ) {
            // Header
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Logos
                PartnerLogoRow(partner, assetUrls)
                
                Spacer(modifier = Modifier.height(16.dp))
                
                // getPartnerTexts returns three string resource ids: title, header content and
                // button label.
                val (titleRes, contentRes, buttonRes) = getPartnerTexts(partner, productStoreType, chpPageType)
                Text(
                    text = stringResource(id = titleRes),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
                
                Spacer(modifier = Modifier.height(16.dp))
                
                Text(text = stringResource(id = contentRes), style = MaterialTheme.typography.titleMedium)
                
                Spacer(modifier = Modifier.height(32.dp))
                
                // Main Video/Call Thumbnail
                val couple = getThumbnailInfo(partner, productStoreType, chpPageType)
                
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(320f / 180f)
                        .clickable {
                           // The order matters: the video base name comes first and the image key
                           // second, matching the wrapper's onThumbnailClick lambda.
                           onThumbnailClick(couple.videoAssetName, couple.imageKey)
                        }
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                         ResizableAsyncImage(
                             url = assetUrls.get(couple.imageKey)?.value,
                             modifier = Modifier.fillMaxSize(),
                             contentScale = ContentScale.FillWidth,
                             context = context
                         )
                         // A fixed 64dp play icon, drawn after the image so it is centred on top
                         // of it.
                         Image(
                             painter = painterResource(id = R.drawable.ic_play),
                             contentDescription = null,
                             modifier = Modifier
                                 .size(64.dp)
                                 .align(Alignment.Center)
                         )
                    }
                }
                
                Spacer(modifier = Modifier.height(32.dp))
                
                // The top and bottom buttons share onButtonClick, so both trigger the same
                // navigation.
                Button(
                    onClick = onButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    Text(text = stringResource(id = buttonRes))
                }
            }
            
            Spacer(modifier = Modifier.height(32.dp))
            
            // Steps
            val subHeaderRes = if (partner == "mumablue") R.string.pages_mumaBlue_landingPage_subheader2 else R.string.pages_santaMall_callLandingPage_subtitle
            // The subheader is the MumaBlue one for "mumablue" and the call landing page subtitle
            // for every other partner, whatever the product type.
            Text(
                text = stringResource(id = subHeaderRes),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            
            // Each branch of getStepsList yields exactly three steps, rendered in list order.
            val steps = getStepsList(partner, productStoreType, chpPageType, assetUrls, context)
            
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                steps.forEach { step ->
                    PartnerStepItem(step)
                }
            }
            
            Spacer(modifier = Modifier.height(42.dp))
            // Like the subheader, the closing text has only two variants: "mumablue" and all other
            // partners.
            val descText = if (partner == "mumablue") stringResource(id = R.string.pages_mumaBlue_landingPage_content7) else stringResource(id = R.string.pages_santaMall_callLandingPage_content8)
            Text(
                text = descText,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                 fontWeight = FontWeight.Bold,
                 textAlign = TextAlign.Center
            )
            
            Spacer(modifier = Modifier.height(24.dp))
            
            // Called again with the same inputs, so the bottom button shows the same label as the
            // top one.
            val (_, _, bottomButtonRes) = getPartnerTexts(partner, productStoreType, chpPageType)
            Button(
                onClick = onButtonClick,
                 modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
            ) {
                 Text(text = stringResource(id = bottomButtonRes))
            }
        }
    }
}

@Composable
private fun PartnerLogoRow(partner: String, assetUrls: com.valnezo.pnp.AssetUrls) {
    val context = LocalContext.current
    // Partners other than "chp", "stb" and "mumablue" get a null URL, leaving the partner logo
    // slot without an image.
    val partnerLogoUrl = when (partner) {
        "chp" -> assetUrls.get("chp_logo")
        "stb" -> assetUrls.get("stb_logo")
        "mumablue" -> assetUrls.get("mumablue_page_logo")
        else -> null
    }
    
    Row(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed app logo and an "and" icon come before the partner's remote logo.
        Image(painter = painterResource(id = R.drawable.img_logo_gray_text), contentDescription = null)
        Image(painter = painterResource(id = R.drawable.ic_and), contentDescription = null, modifier = Modifier.size(18.dp, 16.dp))
        ResizableAsyncImage(
             url = partnerLogoUrl?.value,
             modifier = Modifier.height(30.dp).aspectRatio(80f/30f),
             context = context
        )
    }
}

@Composable
private fun PartnerStepItem(model: PartnerLandingStepModel) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
         Spacer(modifier = Modifier.height(32.dp))
         // A local copy lets imageUrl smart-cast. When it is null, the image is skipped but both
         // spacers remain.
         val imageUrl = model.imageUrl
         if (imageUrl != null) {
             ResizableAsyncImage(
                 url = imageUrl.value,
                 modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp).aspectRatio(1f),
                 context = context
             )
         }
         Spacer(modifier = Modifier.height(16.dp))
         Text(
             text = model.stepTitle,
             modifier = Modifier.fillMaxWidth(),
             fontWeight = FontWeight.Bold,
             style = MaterialTheme.typography.headlineSmall
         )
         Spacer(modifier = Modifier.height(8.dp))
         // The description is a resource id resolved here, while stepTitle arrives as an already
         // resolved string.
         Text(
             text = stringResource(id = model.stepDescription),
             modifier = Modifier.fillMaxWidth(),
             color = Color(0xFF1E293B),
             style = MaterialTheme.typography.bodyLarge
         )
    }
}

// Helpers

private fun getPartnerTexts(partner: String, productStoreType: StoreProductType, chpPageType: PartnerLandingPageNavigation.ChpPageType): PartnerTexts {
    // Branch order decides the result. "mumablue" wins regardless of product type; "chp" with
    // CHP_WALKUP comes next; then CALL or VIDEO_CALL gives call texts; everything else gets video
    // texts. For example, "stb" with VIDEO_CALL gets the call texts.
    return when {
        partner == "mumablue" -> PartnerTexts(
            R.string.pages_mumaBlue_landingPage_header,
            R.string.pages_mumaBlue_landingPage_subheader,
            R.string.pages_mumaBlue_landingPage_button
        )
        partner == "chp" && chpPageType == PartnerLandingPageNavigation.ChpPageType.CHP_WALKUP -> PartnerTexts(
             R.string.chp_walkup_text1_lbl,
             R.string.chp_walkup_text2_lbl,
             R.string.chp_walkup_create_btn
        )
        productStoreType == StoreProductType.CALL || productStoreType == StoreProductType.VIDEO_CALL -> PartnerTexts(
             R.string.pages_santaMall_callLandingPage_title,
             R.string.pages_santaMall_callLandingPage_content,
             R.string.pages_santaMall_callLandingPage_button
        )
        else -> PartnerTexts( // Video
             R.string.pages_santaMall_videoLandingPage_title,
             R.string.pages_santaMall_videoLandingPage_content,
             R.string.pages_santaMall_videoLandingPage_button
        )
    }
}

private fun getThumbnailInfo(partner: String, productStoreType: StoreProductType, chpPageType: PartnerLandingPageNavigation.ChpPageType): ThumbnailInfo {
    // Returns (image key, video base name). "stb" picks its image by product type, while "chp"
    // picks by page type, not by product type. All cases use the "chp_video_whats_pnp_" video base
    // except CHP_WALKUP.
    return when {
         partner == "mumablue" -> ThumbnailInfo("mumablue_landing_main", "mumablue_landing_video")
         partner == "stb" -> when(productStoreType) {
             StoreProductType.CALL, StoreProductType.VIDEO_CALL -> ThumbnailInfo(STB_VIDEO_CALL_THUMBNAIL_IMAGE, "chp_video_whats_pnp_")
             else -> ThumbnailInfo(STB_VIDEO_THUMBNAIL_IMAGE, "chp_video_whats_pnp_")
         }
         // Used as an expression, so this when must cover every ChpPageType value to compile.
         partner == "chp" -> when(chpPageType) {
              PartnerLandingPageNavigation.ChpPageType.CHP_VIDEO -> ThumbnailInfo(CHP_VIDEO_THUMBNAIL_IMAGE, "chp_video_whats_pnp_")
              PartnerLandingPageNavigation.ChpPageType.CHP_CALL -> ThumbnailInfo(CHP_CALL_THUMBNAIL_IMAGE, "chp_video_whats_pnp_")
              // The walkup video key also gets the language suffix in the wrapper, for example
              // "chp_walkup_player_video" plus the language code.
              PartnerLandingPageNavigation.ChpPageType.CHP_WALKUP -> ThumbnailInfo(CHP_WALKUP_IMAGE, CHP_WALKUP_VIDEO)
         }
         else -> ThumbnailInfo(STB_VIDEO_THUMBNAIL_IMAGE, "chp_video_whats_pnp_")
    }
}

private fun getStepsList(
    partner: String, 
    productStoreType: StoreProductType, 
    chpPageType: PartnerLandingPageNavigation.ChpPageType,
    assetUrls: com.valnezo.pnp.AssetUrls,
    context: Context // Needed for getString outside of composition
): List<PartnerLandingStepModel> {
    // Follows the same branch order as getPartnerTexts, so the steps always match the header texts
    // chosen for the same inputs.
    return when {
         partner == "mumablue" -> listOf(
             PartnerLandingStepModel(assetUrls.get("gifttag_step1_icon"), context.getString(R.string.pages_mumaBlue_landingPage_content1), R.string.pages_mumaBlue_landingPage_content2),
             PartnerLandingStepModel(assetUrls.get("mumablue_book_step_2_icon"), context.getString(R.string.pages_mumaBlue_landingPage_content3), R.string.pages_mumaBlue_landingPage_content4),
             PartnerLandingStepModel(assetUrls.get("mumablue_book_step_3_icon"), context.getString(R.string.pages_mumaBlue_landingPage_content5), R.string.pages_mumaBlue_landingPage_content6)
         )
         partner == "chp" && chpPageType == PartnerLandingPageNavigation.ChpPageType.CHP_WALKUP -> listOf(
             PartnerLandingStepModel(assetUrls.get("gifttag_step1_icon"), context.getString(R.string.chp_walkup_step1_lbl), R.string.chp_walkup_step1_detail_lbl),
             PartnerLandingStepModel(assetUrls.get("chp_walkup_step_2"), context.getString(R.string.chp_walkup_step2_lbl), R.string.chp_walkup_step2_detail_lbl),
             PartnerLandingStepModel(assetUrls.get("chp_walkup_step_3_icon"), context.getString(R.string.chp_walkup_step3_lbl), R.string.chp_walkup_chp_step3_detail_lbl)
         )
         // For call and video products, each title is produced by the step_one, step_two or
         // step_three format string, with the page's own step text resolved first and passed as
         // the argument.
         productStoreType == StoreProductType.CALL || productStoreType == StoreProductType.VIDEO_CALL -> listOf(
             PartnerLandingStepModel(assetUrls.get("chp_call_step_1_icon"), context.getString(R.string.step_one, context.getString(R.string.pages_santaMall_callLandingPage_content2)), R.string.pages_santaMall_callLandingPage_content3),
             PartnerLandingStepModel(assetUrls.get("chp_call_step_2_icon"), context.getString(R.string.step_two, context.getString(R.string.pages_santaMall_callLandingPage_content4)), R.string.pages_santaMall_callLandingPage_content5),
             PartnerLandingStepModel(assetUrls.get("chp_call_step_3_icon"), context.getString(R.string.step_three, context.getString(R.string.pages_santaMall_callLandingPage_content6)), R.string.pages_santaMall_callLandingPage_content7)
         )
         else -> listOf( // Video
             PartnerLandingStepModel(assetUrls.get("chp_video_step_1_icon"), context.getString(R.string.step_one, context.getString(R.string.pages_santaMall_videoLandingPage_content2)), R.string.pages_santaMall_videoLandingPage_content3),
             PartnerLandingStepModel(assetUrls.get("chp_video_step_2_icon"), context.getString(R.string.step_two, context.getString(R.string.pages_santaMall_videoLandingPage_content4)), R.string.pages_santaMall_videoLandingPage_content5),
             PartnerLandingStepModel(assetUrls.get("chp_video_step_3_icon"), context.getString(R.string.step_three, context.getString(R.string.pages_santaMall_videoLandingPage_content6)), R.string.pages_santaMall_videoLandingPage_content7)
         )
    }
}

private fun getChpPageType(deeplinkProductType: String): PartnerLandingPageNavigation.ChpPageType {
     // Maps only two deeplink values explicitly; every other value falls back to CHP_VIDEO.
     return when (deeplinkProductType) {
         "santavisit" -> PartnerLandingPageNavigation.ChpPageType.CHP_CALL
         "walkup" -> PartnerLandingPageNavigation.ChpPageType.CHP_WALKUP
         else -> PartnerLandingPageNavigation.ChpPageType.CHP_VIDEO
     }
}

/**
 * Asset keys looked up in AssetUrls for the thumbnail images and the walkup video base.
 */
private const val CHP_CALL_THUMBNAIL_IMAGE = "chp_santavisit_image"
private const val CHP_VIDEO_THUMBNAIL_IMAGE = "chp_santavisit2_image"
private const val STB_VIDEO_THUMBNAIL_IMAGE = "stb_video_image"
private const val STB_VIDEO_CALL_THUMBNAIL_IMAGE = "stb_call_image"
private const val CHP_WALKUP_IMAGE = "chp_walkup_player_image"
private const val CHP_WALKUP_VIDEO = "chp_walkup_player_video"

/**
 * Previews the MumaBlue layout with an empty AssetUrls map, so every remote image receives a null
 * URL and only the local drawables and texts appear.
 */
@Preview(showBackground = true)
@Composable
private fun PartnerLandingPageScreenPreview() {
    PnpTheme {
        PartnerLandingPageScreen(
            partner = "mumablue",
            productStoreType = StoreProductType.VIDEO,
            chpPageType = PartnerLandingPageNavigation.ChpPageType.CHP_VIDEO,
            assetUrls = com.valnezo.pnp.AssetUrls(mapOf()),
            onThumbnailClick = { _, _ -> },
            onButtonClick = { }
        )
    }
}
