package com.valnezo.pnp.ui.store.videoDetails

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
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

import audioplayer.AndroidAudioPlayer

import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioTagTypes
import com.valnezo.pnp.ScenarioType
import com.valnezo.pnp.StoreName
import com.valnezo.pnp.ui.conversation.views.ConversationDetailsCreditsView
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.player.worker.MeltRuntime
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

import org.koin.compose.koinInject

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
    // Audio-preview mode is decided from currentClick's URL alone, not from the displayed URL
    // below.
    val isAudioPreview = isAudioPreviewUrl(currentClick.videoUrl.value)

    // When a group card click is present, its thumbnail and URL win over currentClick's. These
    // displayed values only pick between video and thumbnail. The player always plays
    // currentClick's URL.
    val loadedClick = loaded.groupCardClick
    val displayedThumbnail = loadedClick?.thumbnail ?: currentClick.thumbnail
    val displayedVideoUrl = loaded.groupCardClick?.videoUrl?.value ?: currentClick.videoUrl.value

    // A blank displayed URL falls back to the thumbnail image, even though a player may still
    // exist and be playing in the background.
    val disableVideo = displayedVideoUrl.isEmptyOrBlank()
    var groupedOptionDialogArgs by remember { mutableStateOf<GroupedOptionDialogArgs?>(null) }
    val context = LocalContext.current
    // Keyed on nothing, so the player is built once, from currentClick's URL, and is not rebuilt
    // if the click changes later. It starts muted (volume 0), loops forever and autoplays once
    // prepared. Audio previews get no player at all.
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

    // Keyed on the player instance, so it is released when this content leaves composition. A null
    // player (audio preview) makes this a no-op.
    DisposableEffect(player) {
        onDispose {
            player?.release()
        }
    }

    // The render state is shared through Koin, so a render started anywhere in the app pauses this
    // preview.
    val meltRuntime: MeltRuntime = koinInject()
    val melt = meltRuntime.isRendering().collectAsState()

    // Pause the preview while a render is in progress, resume once it is done.
    LaunchedEffect(melt.value, player) {
        // Stops playback while a render is running and restarts it when rendering ends. This also
        // runs once on first composition, which re-applies autoplay.
        player?.playWhenReady = !melt.value
    }

    // Starts true to match the player's initial volume of 0.
    var isMuted by remember { mutableStateOf(true) }
    val audioPlayer = remember { AndroidAudioPlayer() }
    // Kept as a State object (read through .value) and changed only by taps. It records the last
    // tap, not whether audio is actually still playing.
    var audioIsPlaying = remember { mutableStateOf(false) }

    // Release the audio player when the composable is removed
    DisposableEffect(Unit) {
        onDispose {
            audioPlayer.release()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The dialog is drawn over the content while args are set. Every callback clears the args
        // before passing anything on, so the dialog closes before navigation starts.
        groupedOptionDialogArgs?.let { args ->
            GroupedOptionDialogView(
                args,
                { groupedOptionDialogArgs = null },
                { formArgs ->
                    groupedOptionDialogArgs = null
                    onCreatePerso(formArgs)
                },
                { newPersoArgs ->
                    groupedOptionDialogArgs = null
                    onCreatePerso(newPersoArgs)
                },
                { products, _, id, _, _ ->
                    groupedOptionDialogArgs = null
                    // Only the products and the id from the grouped dialog reach the upsell sheet.
                    // The other callback values are dropped.
                    onUpsell(UpsellBottomSheetViewArgs(products, id, false, null))
                },
                mainViewModel,
            )
        }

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
                    // The nullable player needs this check before it can be handed to the
                    // presentation state and the surface.
                    if (player != null) {
                        val presentationState = rememberPresentationState(player)

                        // A TextureView surface lets the video sit inside the Compose layout. Fit
                        // scaling, driven by the reported video size, keeps the whole frame
                        // visible inside the 16:9 box.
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
                                // Flips only between 0 and 1. isMuted is read back from the
                                // player, so the icon follows the player's real volume. Without a
                                // player the tap does nothing.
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
                // The tier row needs assetsUrls even when the tag has no icon, so a missing asset
                // map also hides the label.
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
                        // The icon is looked up by key in assetsUrls. A key with no entry passes a
                        // null URL to the image.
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
                // The description and its spacer show only for non-null, non-blank text.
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
                // The literal "0 min 0 sec" counts as no duration. Conversations never show a
                // duration, whatever its value.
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

                // For conversation, bedtime story and AI call items, a null assetsUrls makes the
                // `return` leave the whole composable at this point. Nothing after it is emitted
                // for those types: no CTA row, feature cards or personalization list.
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

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))

                // Toggles between stop and play. When the item has no audioPreviewUrl the tap is
                // ignored, and audioIsPlaying does not change.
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

                // In journey mode the step actions take the CTA's place. The audio button, when
                // present, shares the row with them at equal weight.
                if (action != null) {
                    // ── Journey mode: step actions replace the CTA ─────────
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (isAudioPreview) {
                            AudioPreviewButton(
                                isPlaying = audioIsPlaying.value,
                                onClick = onAudioClick,
                                modifier = Modifier.weight(1f),
                            )
                        }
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
                    // The wand icon appears on every CTA except the buy-options one.
                    val showAiIcon =
                        currentClick.onCLick !is StoreItem.OnClick.OpenBuyOptions

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Audio previews get a play/stop button next to the CTA, and the two split
                        // the row equally.
                        if (isAudioPreview) {
                            AudioPreviewButton(
                                isPlaying = audioIsPlaying.value,
                                onClick = onAudioClick,
                                modifier = Modifier.weight(1f),
                            )
                        }
                        Button(
                            onClick = {
                                when (val onClick = currentClick.onCLick) {
                                    is StoreItem.OnClick.OpenBuyOptions -> {
                                        // Upsell data comes from the loaded state rather than from
                                        // the click itself.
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
                                        // The store falls back to MainStore when the scenario has
                                        // none. The state-changed flag is raised before the form
                                        // is opened.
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
                                        // The kind of loaded.groupedAction decides the dialog. Any
                                        // other kind yields null, so the dialog stays hidden and
                                        // the tap does nothing visible.
                                        groupedOptionDialogArgs =
                                            when (val groupedAction = loaded.groupedAction) {
                                                is GroupedOptionDialogArgs.CreateArgs.GroupedActionCreateArgs -> {
                                                    // A null loaded.thumbnailUrl throws from inside the
                                                    // click handler here, rather than opening the dialog
                                                    // without an image.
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
                                                    // For play args the thumbnailUrl slot takes the
                                                    // video URL first and falls back to the thumbnail.
                                                    // The call throws only when both are null.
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
                            if (showAiIcon) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_wand_magic),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                            // The label is kept to one line and ellipsized, so long text cannot
                            // grow the button taller than the audio button beside it.
                            Text(text = ctaText, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }

                // ── Feature Cards (tags) ─────────────────────────────
                if (loaded.assetsUrls != null) {
                    // Feature cards show only when assetsUrls is non-null, although the cards
                    // themselves do not read it.
                    loaded.featureCards.forEach { card ->
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
                        TagFeatureDescriptionItem(
                            title = card.title,
                            description = card.description,
                            icon = card.icon,
                        )
                    }
                }

                // The whole personalization box, heading included, is skipped when the list is
                // empty.
                if (loaded.personalizationItemList.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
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

                        Text(
                            text = stringResource(R.string.videoStore_details_personalizations_lbl),
                            style = MaterialTheme.typography.headlineMedium,
                        )
                        loaded.personalizationItemList.forEach { pers ->
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_medium)))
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
