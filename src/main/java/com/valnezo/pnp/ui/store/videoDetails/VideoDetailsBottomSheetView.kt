/*
 * Shows the details of a store item in a modal bottom sheet and routes the user's choice to an
 * upsell, a personalization form or a grouped-option dialog. The entry composable gets a
 * VideoDetailsViewModel from Koin, keyed by scenario, folder, store type and theme, and collects
 * its uiState, showing a spinner until a Loaded state arrives. The loaded content owns a muted,
 * looping ExoPlayer preview (or a thumbnail for audio previews and blank video URLs) plus an audio
 * player, and releases both through DisposableEffect. The video pauses while MeltRuntime reports
 * rendering. Below the media it lays out the tier tag, title, description, duration, credits, the
 * call to action, feature cards and personalization rows, and keeps pending grouped-option dialog
 * arguments as local state that every dialog callback clears. A static preview variant repeats the
 * layout without playback, and sample states feed the IDE previews.
 */
package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.store.itemList.StoreItem
import org.koin.compose.viewmodel.koinActivityViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioTagTypes
import com.valnezo.pnp.ScenarioType
import com.valnezo.pnp.StoreName
import com.valnezo.pnp.ui.conversation.views.ConversationDetailsCreditsView
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.player.worker.MeltRuntime
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import org.koin.compose.koinInject
import androidx.compose.material3.OutlinedButton
import com.valnezo.pnp.AssetUrls
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ColorFilter
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.main.MainActivity
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.IconStyle
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersonalizationItem
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * Entry point of the sheet. The view model default is built lazily by koinViewModel, with the
 * parameters passed to parametersOf in a fixed order (scenario, folder, store type, theme), so the
 * factory definition must read them in that same order. mainModel comes from
 * koinActivityViewModel, so it is the instance scoped to the hosting activity, not a new one per
 * sheet.
 */
@Composable
fun VideoDetailsBottomSheetView(
    args: VideoDetailsBottomSheetViewArgs,
    openUpsell: (UpsellBottomSheetViewArgs) -> Unit,
    openForm: (CreatePersoViewModel.Args) -> Unit,
    openKinderLandingPage: (isDiscouncted: Boolean) -> Unit,
    onDismissRequest: () -> Unit = {},
    onPurchase: () -> Unit = {},
    onRetry: () -> Unit = {},
    model: VideoDetailsViewModel = koinViewModel {
        // A group card that opens details takes its scenario over the one in the args
        val scenarioId = (args.groupCardOnClick as? StoreItem.OnClick.OpenDetails)?.scenarioId
            ?: args.scenarioId
        // Example: if args.groupCardOnClick is an OpenDetails carrying scenario 7 and
        // args.scenarioId is 3, the view model is created for scenario 7. Any other click type, or
        // null, falls back to 3. The raw folderId is wrapped into StoreFolderId only here.
        parametersOf(scenarioId, StoreFolderId(args.folderId), args.storeType, args.themeId)
    },
    mainModel: MainActivityViewModel = koinActivityViewModel()
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no half-open
    // stop. statusBarsPadding keeps its top edge below the status bar. Dismissal is only reported
    // through onDismissRequest, and the caller decides whether to remove the sheet.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        // fillMaxHeight lets the loading branch below center its spinner over the whole sheet
        // rather than over a zero-height box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxHeight()
        ) {
            // collectAsState recomposes this block on each new uiState emission. The value is
            // copied into a local in the when, because smart casting to Loaded does not work on a
            // delegated property.
            val uiState by model.uiState.collectAsState()
            when (val state = uiState) {
                is VideoDetailsViewState.Loaded -> VideoDetailsLoadedContent(
                    state = state,
                    model = model,
                    openUpsell = openUpsell,
                    openForm = openForm,
                    openKinderLandingPage = openKinderLandingPage,
                    mainModel = mainModel,
                    journeyStep = args.journeyStep,
                    onPurchase = onPurchase,
                    onRetry = onRetry
                )

                else -> Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Every state that is not Loaded, including Loading, falls into this branch
                    // and shows only a centered spinner.
                    CircularProgressIndicator()
                }
            }
        }
    }
}

// Loaded content of the video details bottom sheet: the media area, title, details,
// call-to-action and the extra sections.
@Composable
private fun VideoDetailsLoadedContent(
    loaded: VideoDetailsViewState.Loaded,
    viewModel: VideoDetailsViewModel,
    onUpsell: (UpsellBottomSheetViewArgs) -> Unit,
    onCreatePerso: (CreatePersoViewModel.Args) -> Unit,
    onStateChanged: (Boolean) -> Unit,
    mainViewModel: MainActivityViewModel,
    action: JourneyStepAction? = null,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    // Nothing to show without a click target.
    val currentClick = loaded.onClick ?: return
    // Audio-preview mode is decided from the item's own video URL by isAudioPreviewUrl, not from
    // the group card URL, and it decides both whether a player is built and whether the mute
    // overlay appears.
    val isAudioPreview = isAudioPreviewUrl(currentClick.videoUrl.value)

    // When the loaded state carries a group card click, its thumbnail and video URL take
    // precedence for display. Example: groupCardClick has thumbnail A and currentClick has
    // thumbnail B, so A is shown. With no group card, B is shown.
    val loadedClick = loaded.groupCardClick
    val displayedThumbnail = loadedClick?.thumbnail ?: currentClick.thumbnail
    val displayedVideoUrl = loaded.groupCardClick?.videoUrl?.value ?: currentClick.videoUrl.value

    // A blank displayed URL switches the media box to the thumbnail branch, even when a player
    // exists.
    val disableVideo = displayedVideoUrl.isEmptyOrBlank()
    // Non-null values make the grouped-option dialog appear on the next recomposition. The value
    // is set by the CTA's OpenGroupedOption branch and reset to null by every dialog callback.
    var groupedOptionDialogArgs by remember { mutableStateOf<GroupedOptionDialogArgs?>(null) }
    val context = LocalContext.current
    // remember with no keys builds the player once, when this composable enters the composition. A
    // later change to currentClick's URL does not rebuild it. The player starts at volume 0 to
    // match isMuted = true, loops with REPEAT_MODE_ALL, and starts as soon as prepare() has
    // buffered, because playWhenReady is already set. Audio previews get null and never allocate a
    // player.
    val player = remember {
        if (!isAudioPreview) {
            ExoPlayer.Builder(context).build().apply {
                val mediaItem = MediaItem.fromUri(currentClick.videoUrl.value)
                setMediaItem(mediaItem)
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
                playWhenReady = true

                prepare()
            }
        } else null
    }

    // Keyed on the remembered player, so onDispose runs once, when the sheet content leaves the
    // composition, and frees the decoder and surface resources. The safe call makes it a no-op for
    // audio previews.
    DisposableEffect(player) {
        onDispose {
            player?.release()
        }
    }

    // MeltRuntime is injected from Koin rather than passed in, so every caller shares the same
    // rendering flag. isRendering() is collected as Compose state so the effect below reacts to
    // it.
    val meltRuntime: MeltRuntime = koinInject()
    val melt = meltRuntime.isRendering().collectAsState()

    // Pause the preview while a render is in progress, resume once it is done.
    LaunchedEffect(melt.value, player) {
        // Example: isRendering emits true, so playWhenReady becomes false and the loop pauses.
        // When it emits false, playback resumes from the same position. The effect re-runs
        // whenever the flag or the player key changes.
        player?.playWhenReady = !melt.value
    }

    // Starts true to match the player's initial volume of 0. After that it is only rewritten from
    // the player's actual volume in the mute button handler.
    var isMuted by remember { mutableStateOf(true) }
    // One AndroidAudioPlayer per composition of this content, used only for the audio preview
    // button and released in the effect below.
    val audioPlayer = remember { AndroidAudioPlayer() }
    // A local flag that only onAudioClick flips. Nothing here updates it from the audio player
    // itself.
    var audioIsPlaying = remember { mutableStateOf(false) }

    // Release the audio player when the composable is removed
    DisposableEffect(Unit) {
        // Release runs whether or not a preview is still playing, so leaving the sheet always
        // stops audio owned by this composable.
        onDispose {
            audioPlayer.release()
        }
    }

    // The outer Box lets the grouped-option dialog sit alongside the main column without taking
    // part in its vertical layout.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each callback first clears groupedOptionDialogArgs, so the dialog leaves the composition
        // on the next recomposition before the follow-up screen opens.
        groupedOptionDialogArgs?.let { args ->
            GroupedOptionDialogView(
                args,
                { groupedOptionDialogArgs = null },
                { formArgs ->
                    groupedOptionDialogArgs = null
                    // The form-args path and the new-personalization path below both end in the
                    // same onCreatePerso callback. They differ only in which dialog action
                    // produced the args.
                    onCreatePerso(formArgs)
                },
                { newPersoArgs ->
                    groupedOptionDialogArgs = null
                    onCreatePerso(newPersoArgs)
                },
                { products, _, id, _, _ ->
                    groupedOptionDialogArgs = null
                    // Only the products list and the id are kept from the five values the dialog
                    // reports. The two trailing fields of UpsellBottomSheetViewArgs are fixed to
                    // false and null here, as in the CTA's OpenBuyOptions branch.
                    onUpsell(UpsellBottomSheetViewArgs(products, id, false, null))
                },
                mainViewModel,
            )
        }

        // Splits the sheet into a fixed 16:9 media box and a weighted, scrollable content column,
        // so long text scrolls while the preview stays on screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // ── Video / thumbnail area ────────────────────────────────────
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.TopStart,
            ) {
                // Video (or thumbnail when audio preview)
                if (!isAudioPreview && !disableVideo) {
                    // player is typed as nullable because of the remember expression, so this
                    // check is what lets it be passed where a non-null Player is required.
                    if (player != null) {
                        // presentationState supplies the video's size in dp once the first frame
                        // is known. With ContentScale.Fit the surface is scaled to fit inside the
                        // 16:9 box, leaving bars where the aspect ratios differ.
                        val presentationState = rememberPresentationState(player)

                        // A texture-view surface is drawn inside the normal view hierarchy, so the
                        // gradient and the mute button composed after it stack visibly on top of
                        // the video.
                        PlayerSurface(
                            player = player,
                            modifier = Modifier
                                .resizeWithContentScale(
                                    contentScale = ContentScale.Fit,
                                    sourceSizeDp = presentationState.videoSizeDp
                                ),
                            surfaceType = SURFACE_TYPE_TEXTURE_VIEW
                        )
                    }
                } else {
                    // Thumbnail image (used both for audio previews and when video URL is unavailable)
                    ResizableAsyncImage(
                        url = displayedThumbnail.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                        contentScale = ContentScale.Crop,
                        context = LocalContext.current,
                    )
                }

                // Mute button overlay (only for video, not audio previews)
                if (!isAudioPreview) {
                    // Gradient overlay at the bottom
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .align(Alignment.BottomCenter)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color.Black.copy(alpha = 0.6f)
                                    )
                                )
                            )
                    )
                    // Mute button
                    IconButton(
                        onClick = {
                            player?.let {
                                // Toggles between 0 and 1. isMuted is then read back from the
                                // player's volume rather than flipped on its own, so the icon
                                // cannot drift from the real volume. Example: volume 0 becomes 1
                                // and isMuted becomes false. When the box shows a thumbnail
                                // because the URL is blank, the player still exists and the button
                                // still toggles it.
                                it.volume = if (it.volume == 0f) 1f else 0f
                                isMuted = it.volume == 0f
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(dimensionResource(R.dimen.margin_mid))
                            .size(40.dp)
                            .background(
                                color = Color.Black.copy(alpha = 0.6f),
                                shape = CircleShape
                            )
                    ) {
                        // The icon follows isMuted: volume-off while silent, volume-up once sound
                        // is on.
                        Icon(
                            painter = if (isMuted) painterResource(R.drawable.ic_volume_off)
                            else painterResource(R.drawable.ic_volume_up),
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.padding_medium))
                        )
                    }
                }
            }

            // ── Scrollable content area ───────────────────────────────────
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(R.dimen.margin_mid)),
            ) {
                // Tier tag
                val tierTag = loaded.tagsList.firstOrNull { it.type == ScenarioTagTypes.TIER }
                // The tier badge needs assetsUrls because its icon URL is looked up there. When
                // assetsUrls is null the whole badge, label included, is hidden even if a tier tag
                // exists.
                if (tierTag != null && loaded.assetsUrls != null) {
                    Row(
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.player_widget_background),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(
                                horizontal = dimensionResource(R.dimen.margin_small),
                                vertical = dimensionResource(R.dimen.padding_medium)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon and its trailing spacer are drawn only for a non-blank icon
                        // key. A key missing from assetsUrls passes a null URL to
                        // ResizableAsyncImage.
                        if (!tierTag.icon.isEmptyOrBlank()) {
                            ResizableAsyncImage(
                                modifier = Modifier.size(16.dp),
                                url = loaded.assetsUrls[tierTag.icon]?.value,
                                context = LocalContext.current,
                            )
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_small)))
                        }

                        Text(
                            text = tierTag.label,
                            color = PnpColors.textWeak,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                    // This gap sits inside the if, so the title moves up when there is no badge.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
                }

                // Title
                Text(
                    text = currentClick.title,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontFamily = FontFamily(
                            Font(
                                R.font.noto_serif_toto_medium,
                                FontWeight.Medium
                            )
                        ),
                    )
                )

                // Description
                val desc = loaded.description
                // The spacer is inside the check, so a null or blank description leaves no empty
                // gap under the title.
                if (desc != null && desc.isNotBlank()) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_medium)))
                    Text(
                        text = desc,
                        color = PnpColors.textWeak,
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // Duration
                val duration = loaded.duration
                // Three nested conditions must all hold before the clock row is drawn: the text is
                // not the literal "0 min 0 sec", the scenario is not a conversation, and the
                // duration is not null or blank. Example: "3 min 24 sec" on a video shows the row,
                // while "0 min 0 sec" or any conversation hides it.
                if (duration != "0 min 0 sec") {
                    if (loaded.scenarioType != ScenarioType.CONVERSATION) {
                        if (duration != null && duration.isNotBlank()) {
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_clock_full),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = Color.Black
                                )
                                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_small)))
                                Text(text = duration, style = MaterialTheme.typography.bodyLarge)
                            }
                        }
                    }
                }

                // Credit cost and balance are shown for conversation, bedtime story and AI call
                // scenarios. When assetsUrls is null there, the elvis return exits the whole
                // composable, so nothing after this point (CTA, feature cards, personalization
                // list) is composed in that pass.
                if (loaded.scenarioType == ScenarioType.CONVERSATION ||
                    loaded.scenarioType == ScenarioType.BEDTIME_STORY ||
                    loaded.scenarioType == ScenarioType.AI_CALL
                ) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
                    ConversationDetailsCreditsView(
                        credit = loaded.creditCost,
                        creditBalance = loaded.creditsBalance,
                        assetUrls = loaded.assetsUrls ?: return
                    )
                }

                // Fixed gap between the details block and the button row in both journey and
                // normal mode.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))

                // Toggles the audio preview: it stops when the flag says playing and plays the URL
                // otherwise, then flips the flag. An item without audioPreviewUrl makes the click
                // do nothing, and the button label stays in its current state.
                val onAudioClick = {
                    val url = currentClick.audioPreviewUrl
                    if (url != null) {
                        if (audioIsPlaying.value) {
                            audioPlayer.stop()
                            audioIsPlaying.value = false
                        } else {
                            audioPlayer.play(url)
                            audioIsPlaying.value = true
                        }
                    }
                }

                // A non-null journey step action replaces the store CTA entirely. The journey
                // callbacks are used instead of the upsell, form and grouped-option routing below.
                if (action != null) {
                    // ── Journey mode: step actions replace the CTA ─────────
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With an audio preview, both buttons carry weight(1f), so each takes half
                        // of the row minus the spacing.
                        if (isAudioPreview) {
                            AudioPreviewButton(
                                isPlaying = audioIsPlaying.value,
                                onClick = onAudioClick,
                                modifier = Modifier.weight(1f),
                            )
                        }
                        // The store type is passed so the journey area can adapt to it. The
                        // primary and secondary callbacks come straight from this composable's
                        // parameters.
                        JourneyStepActionArea(
                            action = action,
                            storeType = loaded.storeType,
                            onPrimaryAction = onPrimaryAction,
                            onSecondaryAction = onSecondaryAction,
                            modifier = Modifier.weight(1f),
                        )
                    }
                } else {
                    // ── Normal mode: CTA button ───────────────────────────
                    val ctaText = resolveCtaText(loaded)
                    // Every click type except OpenBuyOptions shows the wand icon before the label.
                    // Purchase CTAs show text only.
                    val showAiIcon =
                        currentClick.onCLick !is StoreItem.OnClick.OpenBuyOptions

                    // Top alignment keeps both buttons aligned on their top edges if one wraps
                    // taller than the other.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Same half-width split as in journey mode when an audio preview exists.
                        if (isAudioPreview) {
                            AudioPreviewButton(
                                isPlaying = audioIsPlaying.value,
                                onClick = onAudioClick,
                                modifier = Modifier.weight(1f),
                            )
                        }
                        // Dispatches on the item's own click type. The group card click is not
                        // consulted here.
                        Button(
                            onClick = {
                                when (val onClick = currentClick.onCLick) {
                                    is StoreItem.OnClick.OpenBuyOptions -> {
                                        // The upsell is built from dataForUpSell prepared in the
                                        // loaded state, not from the OpenBuyOptions instance
                                        // matched above.
                                        val args = loaded.dataForUpSell
                                        onUpsell.invoke(
                                            UpsellBottomSheetViewArgs(
                                                args.products,
                                                args.scenarioId,
                                                false,
                                                null
                                            )
                                        )
                                    }

                                    is StoreItem.OnClick.Create -> {
                                        // The view model resolves the form args, with the store
                                        // defaulting to MainStore when scenarioStore is null. In
                                        // the callback, onStateChanged(true) is reported before
                                        // the form opens, so the caller sees the state change
                                        // first.
                                        viewModel.onCreateClick(
                                            defaultPackType = onClick.defaultPackType,
                                            storeName = loaded.scenarioStore ?: StoreName.MainStore,
                                            packUrl = onClick.packUrl,
                                            referenceSection = loaded.referenceSection,
                                            position = null,
                                        ) { args ->
                                            onStateChanged.invoke(true)
                                            onCreatePerso.invoke(args)
                                        }
                                    }

                                    is StoreItem.OnClick.OpenBundleBottomSheet -> {
                                    }

                                    is StoreItem.OnClick.OpenGroupedOption -> {
                                        // The dialog arguments depend on the loaded groupedAction
                                        // type. A create action uses thumbnailUrl, and a play
                                        // action tries the video URL, then the thumbnail. A
                                        // missing image makes error() throw IllegalStateException
                                        // inside the click handler.
                                        groupedOptionDialogArgs =
                                            when (val groupedAction = loaded.groupedAction) {
                                                is GroupedOptionDialogArgs.CreateArgs.GroupedActionCreateArgs -> {
                                                    // groupedGuid is taken from the clicked item's store
                                                    // id, so the dialog resolves options for that
                                                    // grouped entry.
                                                    GroupedOptionDialogArgs(
                                                        groupedGuid = onClick.storeId.value,
                                                        referenceSection = loaded.referenceSection,
                                                        type = groupedAction,
                                                        thumbnailUrl = loaded.thumbnailUrl
                                                            ?: error("Missing thumbnail"),
                                                        conversionScenarioStoreId = (onClick as? StoreItem.OnClick.Create)?.conversionScenarioStoreId,
                                                    )
                                                }

                                                is GroupedOptionDialogArgs.PlayArgs.GroupedActionPlayArgs -> {
                                                    // Same fields as the create case, except the image
                                                    // source falls back from videoUrl to thumbnail
                                                    // before failing.
                                                    GroupedOptionDialogArgs(
                                                        groupedGuid = onClick.storeId.value,
                                                        referenceSection = loaded.referenceSection,
                                                        type = groupedAction,
                                                        thumbnailUrl = loaded.videoUrl?.value
                                                            ?: loaded.thumbnail?.value
                                                            ?: error("Missing thumbnail"),
                                                        conversionScenarioStoreId = (onClick as? StoreItem.OnClick.Create)?.conversionScenarioStoreId,
                                                    )
                                                }

                                                else -> {
                                                    // Any other groupedAction, null included, sets the
                                                    // args to null, so no dialog opens.
                                                    null
                                                }
                                            }
                                    }
                                }
                            },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = PnpColors.pnpRed
                            )
                        ) {
                            // The wand icon and its 8 dp gap are added before the label only when
                            // showAiIcon is true.
                            if (showAiIcon) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_wand_magic),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                            // The label is forced onto one line with an ellipsis, because it
                            // shares a weighted row with the audio button.
                            Text(text = ctaText, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }

                // ── Feature Cards (tags) ─────────────────────────────
                if (loaded.assetsUrls != null) {
                    // Feature cards appear only when assetsUrls is non-null, although their icons
                    // come from local drawables. Each card gets its own leading spacer, so an
                    // empty list adds no space.
                    loaded.featureCards.forEach { card ->
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
                        TagFeatureDescriptionItem(
                            title = card.title,
                            description = card.description,
                            icon = card.icon,
                        )
                    }
                }

                // The personalization panel and its header are skipped entirely for an empty list.
                if (loaded.personalizationItemList.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
                    // A rounded, tinted panel groups the header and rows, using the same
                    // background color and corner radius as the feature cards.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = colorResource(id = R.color.bg_video_details_desc),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(dimensionResource(R.dimen.margin_mid)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // A fixed resource header, shown once above the rows.
                        Text(
                            text = stringResource(R.string.videoStore_details_personalizations_lbl),
                            style = MaterialTheme.typography.headlineMedium,
                        )
                        // A padding_medium spacer goes before each row, including the first, to
                        // separate it from the header.
                        loaded.personalizationItemList.forEach { pers ->
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_medium)))
                            // Only the title and drawable id of each item are used.
                            PersonalizationItemRow(
                                label = pers.title,
                                iconRes = pers.icon,
                            )

                        }

                    }
                }

                // Bottom spacing
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

// Preview section of the video details sheet: the preview box with its mute
// control, the tier tag, title, description, duration, credits, the call to
// action, the feature cards and the personalization list.
// Draws nothing when the loaded state has no details click action.
@Composable
internal fun VideoDetailsPreviewContent(
    loaded: VideoDetailsViewState.Loaded,
    showPreviewButton: Boolean
) {
    // Returns before composing anything when the loaded state has no details click. The remembered
    // states below are then never created.
    val onClick = loaded.onClick ?: return
    // Both flags are local to this preview layout and drive only icons. There is no player or
    // audio player here.
    val isMuted = remember { mutableStateOf(true) }
    // Toggled by the outlined preview button to switch its icon between stop and volume-up.
    val isPreviewPlaying = remember { mutableStateOf(false) }
    // Here the whole column scrolls, media box included, unlike the loaded content, where only the
    // lower part scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed dark 16:9 placeholder that stands where the video would be.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .background(Color.DarkGray),
            contentAlignment = Alignment.Center
        ) {
            // Static placeholder text in place of a player surface.
            Text(text = "Video Preview", color = Color.White)
            // The mute overlay is drawn only when the preview button is off, which mirrors the
            // video-versus-audio split of the loaded content.
            if (showPreviewButton.not()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Black.copy(alpha = 0.6f)
                                )
                            )
                        )
                )
                // Flips only the local isMuted flag to swap the icon. No volume is changed.
                IconButton(
                    onClick = { isMuted.value = !isMuted.value },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(dimensionResource(R.dimen.margin_mid))
                        .size(40.dp)
                        .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                ) {
                    Icon(
                        painter = painterResource(
                            id = if (isMuted.value) R.drawable.ic_volume_off
                            else R.drawable.ic_volume_up
                        ),
                        contentDescription = null,
                        modifier = Modifier.padding(dimensionResource(R.dimen.padding_medium)),
                        tint = Color.White
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_mid))
        ) {
            // Unlike the loaded content, the tier badge here does not depend on assetsUrls and
            // shows only the label, with no icon.
            val tier = loaded.tagsList.firstOrNull { it.type == ScenarioTagTypes.TIER }
            if (tier != null) {
                Row(
                    modifier = Modifier.background(
                        colorResource(R.color.player_widget_background),
                        RoundedCornerShape(4.dp)
                    ).padding(horizontal = dimensionResource(R.dimen.margin_small), vertical = dimensionResource(R.dimen.padding_medium)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = tier.label, color = PnpColors.textWeak, style = MaterialTheme.typography.labelLarge)
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
            }
            Text(
                text = onClick.title,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium))
                )
            )
            // isNullOrBlank().not() combines the null and blank checks into one test. The ?: ""
            // below only satisfies the type, because null is already excluded.
            if (loaded.description.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_medium)))
                Text(
                    text = loaded.description ?: "",
                    color = PnpColors.textWeak,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // The same three duration rules as the loaded content, in one condition: not "0 min 0
            // sec", not a conversation, not null or blank.
            if (loaded.duration != "0 min 0 sec" && loaded.scenarioType != ScenarioType.CONVERSATION && loaded.duration.isNullOrBlank().not()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_clock_full),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Black
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
                    Text(text = loaded.duration ?: "", style = MaterialTheme.typography.bodyLarge)
                }
            }

            // Same scenario set as the loaded content, split into a named pair plus AI_CALL.
            val shouldShowCredits =
                loaded.scenarioType == ScenarioType.CONVERSATION ||
                    loaded.scenarioType == ScenarioType.BEDTIME_STORY
            if (shouldShowCredits || loaded.scenarioType == ScenarioType.AI_CALL) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                // A null assetsUrls falls back to an empty AssetUrls map here, so the rest of the
                // preview still composes.
                ConversationDetailsCreditsView(
                    loaded.creditCost,
                    loaded.creditsBalance,
                    loaded.assetsUrls ?: AssetUrls(emptyMap())
                )
            }
            // Gap before the button row, matching the loaded content.
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
            val resolvedCtaLabel = resolveCtaText(loaded)
            // The same rule as showAiIcon: purchase CTAs drop the wand icon.
            val shouldShowWandIcon = onClick.onCLick !is StoreItem.OnClick.OpenBuyOptions
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
                verticalAlignment = Alignment.Top
            ) {
                // The outlined preview button takes half the row beside the CTA. Its icon switches
                // to stop while isPreviewPlaying is true.
                if (showPreviewButton) {
                    OutlinedButton(
                        onClick = {
                            isPreviewPlaying.value = !isPreviewPlaying.value
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        Icon(
                            painter = painterResource(
                                id = if (isPreviewPlaying.value) R.drawable.ic_stop
                                else R.drawable.ic_volume_up
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(text = stringResource(id = R.string.general_preview_lbl))
                    }
                }
                // The CTA here carries no click routing.
                Button(
                    onClick = {},
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = PnpColors.pnpRed)
                ) {
                    if (shouldShowWandIcon) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_wand_magic),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(text = resolvedCtaLabel, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
            // Feature cards are listed here regardless of assetsUrls, unlike the loaded content.
            loaded.featureCards.forEach { item ->
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                TagFeatureDescriptionItem(item.title, item.description, item.icon)
            }
            // Same panel as the loaded content: skipped for an empty list, header first, a spacer
            // before every row.
            if (loaded.personalizationItemList.isNotEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            colorResource(R.color.bg_video_details_desc),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(dimensionResource(R.dimen.margin_mid)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.videoStore_details_personalizations_lbl),
                        style = MaterialTheme.typography.headlineMedium
                    )
                    loaded.personalizationItemList.forEach { item ->
                        Spacer(Modifier.height(dimensionResource(R.dimen.padding_medium)))
                        PersonalizationItemRow(item.title, item.icon)
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * One personalization row: a 24 dp drawable recolored green through a tint color filter, then its
 * label.
 */
@Composable
private fun PersonalizationItemRow(text: String, @DrawableRes iconRes: Int) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // ColorFilter.tint replaces the drawable's own colors, so every icon shows in
        // PnpColors.green whatever its source colors are.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(PnpColors.green)
        )
        // A fixed 6 dp gap between the icon and the label.
        Spacer(Modifier.width(6.dp))
        // The label uses the body style with no line limit, so long labels wrap.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * One feature card: an icon picked by keyword from iconName, a bold title and an optional
 * subtitle. The text column takes the remaining width through weight(1f).
 */
@Composable
private fun TagFeatureDescriptionItem(
    title: String,
    subtitle: String,
    iconName: String,
) {
    // The card fills the width and uses the same background and 8 dp corners as the
    // personalization panel.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.bg_video_details_desc),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(dimensionResource(R.dimen.margin_mid)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Icon
        Icon(
            painter = painterResource(iconName.getImgResFromString()),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.pnpGreen)
        )
        // margin_small gap between the icon and the text column.
        Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
        // Texts
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title style is the theme's titleMedium forced to bold.
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            // A blank subtitle drops both the text and its 4 dp spacer, so the card shrinks to the
            // title line.
            if (subtitle.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    color = PnpColors.textWeak,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Routes a store item click to a destination. Each purchase branch first sets the analytics screen
 * name, then opens the upsell. OpenForm goes to the grouped dialog when a group click is present,
 * otherwise to the landing page or the form. Any other click type matches no branch and does
 * nothing.
 */
private fun onItemClicked(
    onClick: StoreItem.OnClick,
    groupOnClick: StoreItem.OnClick?,
    buttonName: String,
    folderId: StoreFolderId,
    storeType: StoreProductType,
    kinderBundleScenarioId: ScenarioId,
    viewModel: VideoDetailsViewModel,
    openUpsell: (UpsellBottomSheetViewArgs) -> Unit,
    openForm: (CreatePersoViewModel.Args) -> Unit,
    openKinderLandingPage: (Boolean) -> Unit,
    showGroupOptionDialog: (GroupedOptionDialogArgs)->Unit
){
    // when is used as a statement here, so the listed subtypes need not cover every OnClick.
    when (onClick) {
        is StoreItem.OnClick.OpenBuyOptionsWithoutId -> {
            // The analytics screen name is composed from a fixed prefix, the folder id's string
            // form and the branch name, and is stored before the upsell opens.
            MainActivity.onPurchaseFinishedAnalytics.setScreenName("AbstractStoreFolderFragment.${folderId}.OpenBuyOptionsWithoutId")
            // This click carries only product ids, so the upsell gets no scenario id. The last two
            // fields are fixed to false and null.
            openUpsell(
                UpsellBottomSheetViewArgs(
                    pnpProductIds = onClick.pnpProductIds,
                    scenarioId = null,
                    false,
                    null,
                )
            )
        }
        is StoreItem.OnClick.OpenForm -> {
            // With a group click present, the form is not opened directly. The grouped dialog args
            // are built from the item, the group option, the store type, the button name and the
            // folder id as position.
            if (groupOnClick != null) {
                showGroupOptionDialog(
                    GroupedOptionDialogArgs.forGroupedScenario(
                        item = onClick,
                        option = groupOnClick,
                        type = storeType,
                        buttonName = buttonName,
                        position = folderId.value
                    )
                )
            } else {

                // Matching the special bundle scenario id opens the landing page with true instead
                // of the form. Example: args.scenario equal to kinderBundleScenarioId goes to
                // openKinderLandingPage(true). Any other id is logged and then opens the form.
                if (onClick.args.scenario == kinderBundleScenarioId) {
                    openKinderLandingPage(true)
                } else {
                    // Logging happens before navigation, so the click is recorded even if opening
                    // the form fails.
                    viewModel.logScenarioClicked(storeType, onClick.args.scenario)
                    openForm(onClick.args)
                }
            }
        }
        is StoreItem.OnClick.OpenBuyOptions->{
            // Same screen-name pattern as the id-less branch, with the OpenBuyOptions suffix.
            MainActivity.onPurchaseFinishedAnalytics.setScreenName("AbstractStoreFolderFragment.${folderId}.OpenBuyOptions")
            // Unlike the id-less variant, this one forwards the click's scenario id to the upsell.
            openUpsell(
                UpsellBottomSheetViewArgs(
                    pnpProductIds = onClick.pnpProductIds,
                    scenarioId = onClick.scenarioId,
                    false,
                    null,
                )
            )
        }
    }
}

/**
 * Resolves a button label. A resource id is read through stringResource, so this must run in
 * composition. A string value that is null becomes empty, and Hidden always yields an empty
 * string.
 */
@Composable
private fun resolveButtonName(value: TextViewValue): String {
    return when (value) {
        is TextViewValue.Resource -> stringResource(value.value)
        is TextViewValue.String -> value.value.orEmpty()
        TextViewValue.Hidden -> ""
    }
}

// Picks the store icon matching a keyword in the tag's icon text.
private fun String.getImgResFromString(): Int {
    // The first matching keyword wins, so order matters. Example: "group_story" contains "group"
    // first and maps to the group icon. Text with none of the keywords, the empty string included,
    // gets the call-store icon.
    return when {
        contains("group") -> R.drawable.ic_group_store
        contains("interactive") -> R.drawable.ic_interactive_store
        contains("conversation") -> R.drawable.ic_ai_conversations
        contains("story") -> R.drawable.ic_audio_story
        else -> R.drawable.ic_call_store
    }
}

/**
 * Previews a video item in VideoDetailsScreen using the sample loaded state below.
 */
@Preview(showBackground = true)
@Composable
private fun VideoDetailsLoadedPreview() {
    PnpTheme {
        VideoDetailsScreen(
            viewState = previewVideoState(),
            onCloseClick = {},
            onScroll = {},
            onSubscriptionItemClicked = {},
            onNavigateToViewMore = {},
        )
    }
}

/**
 * Same screen with the audio variant of the sample state.
 */
@Preview(showBackground = true)
@Composable
private fun VideoDetailsAudioPreview() {
    PnpTheme {
        VideoDetailsScreen(
            viewState = previewAudioState(),
            onCloseClick = {},
            onScroll = {},
            onSubscriptionItemClicked = {},
            onNavigateToViewMore = {},
        )
    }
}

/**
 * Same screen with the conversation sample, which carries credit values.
 */
@Preview(showBackground = true)
@Composable
private fun VideoDetailsWithCreditsPreview() {
    PnpTheme {
        VideoDetailsScreen(
            viewState = previewConversationState(),
            onCloseClick = {},
            onScroll = {},
            onSubscriptionItemClicked = {},
            onNavigateToViewMore = {},
        )
    }
}

/**
 * Passes the Loading object instead of a loaded sample.
 */
@Preview(showBackground = true)
@Composable
private fun VideoDetailsLoadingPreview() {
    PnpTheme {
        VideoDetailsScreen(
            viewState = VideoDetailsViewState.Loading,
            onCloseClick = {},
            onScroll = {},
            onSubscriptionItemClicked = {},
            onNavigateToViewMore = {},
        )
    }
}

/**
 * The base sample state: one TIER tag, two FEATURE tags, an empty asset map, three personalization
 * items and an OpenDetails click whose own click does nothing. scenarioType is null, so neither
 * the duration rule for conversations nor the credits block applies.
 */
private fun previewVideoState(): VideoDetailsViewState.Loaded = VideoDetailsViewState.Loaded(
    description = "Join Santa on a magical journey through the enchanted forest where snowflakes dance and reindeer fly across the starlit sky.",
    duration = "3 min 24 sec",
    tags = listOf(
        ScenarioTag(
            iconText = "group",
            title = "Premium",
            iconStyle = IconStyle.DEFAULT,
            type = ScenarioTagTypes.TIER,
            name = "Premium",
            description = ""
        ),
        ScenarioTag(
            iconText = "interactive",
            title = "",
            iconStyle = IconStyle.DEFAULT,
            type = ScenarioTagTypes.FEATURE,
            name = "Interactive",
            description = "Your child's name and photo appear in the video"
        ),
        ScenarioTag(
            iconText = "group",
            title = "",
            iconStyle = IconStyle.DEFAULT,
            type = ScenarioTagTypes.FEATURE,
            name = "Group video",
            description = "Add up to 3 children"
        ),
    ),
    assetUrls = AssetUrls(emptyMap()),
    personalisationList = listOf(
        PersonalizationItem("Child's first name", R.drawable.ic_personalization_child),
        PersonalizationItem("Child's photo", R.drawable.ic_personalization_picture),
        PersonalizationItem("A gift for the child", R.drawable.ic_personalization_gift),
    ),
    onClick = StoreItem.OnClick.OpenDetails(
        id = ScenarioId(1),
        type = StoreProductType.VIDEO,
        title = "Wonders of the North Pole",
        onClick = StoreItem.OnClick.DoNothing,
        buttonText = TextViewValue.Resource(R.string.generic_create),
        imageUrl = "video",
        videoUrl = VideoUrl("https://example.com/video.mp4"),
        collection =  ImageUrl(""),
        folderId = null
    ),
    scenarioType = null,
    folderId = StoreFolderId(""),
    type = StoreProductType.VIDEO,
    scenarioId = ScenarioId(0),
)

/**
 * Derived from the video sample with copy(), so the tags, personalization list and ids stay
 * identical.
 */
private fun previewAudioState(): VideoDetailsViewState.Loaded {
    val base = previewVideoState()
    // Only the description, duration, title and video URL change. The URL points at an audio file,
    // and the safe call leaves onClick null if the base has none.
    return base.copy(
        description = "A soothing bedtime story narrated by Santa himself, perfect for little ones drifting off to sleep.",
        duration = "8 min 12 sec",
        onClick = base.onClick?.copy(
            title = "Bedtime Story: The Sleepy Elf",
            videoUrl = VideoUrl("https://example.com/audio.mp3")
        )
    )
}

/**
 * Built from the video sample and switched to a conversation, which hides the duration row and
 * shows the credits block.
 */
private fun previewConversationState(): VideoDetailsViewState.Loaded {
    val base = previewVideoState()
    // Example values: creditsToConsume 3 against userCredits 11 feed the credits view's cost and
    // balance. The button text is switched to the buy label.
    return base.copy(
        description = "Have a magical conversation with Santa! He knows your child's name and favorite things.",
        onClick = base.onClick?.copy(
            title = "Chat with Santa",
            buttonText = TextViewValue.Resource(R.string.general_buy_btn)
        ),
        scenarioType = ScenarioType.CONVERSATION,
        creditsToConsume = 3,
        userCredits = 11
    )
}
