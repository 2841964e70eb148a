/*
 * Renders the video player screen and each of its sections under fixed UI states so they can be
 * inspected in the Compose preview pane. Every preview builds a VideoPlayerUiState that sets only
 * the fields it needs and leaves the rest at their defaults, then passes it to a screen or section
 * composable. All previews share one callbacks object. Wherever the real screen expects a player
 * slot, the previews fill it with a grey 16:9 box.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.OwnerLock

/**
 * Built once, with no arguments, when the file loads, and reused by every preview below. It relies
 * entirely on the defaults of VideoPlayerCallbacks.
 */
private val previewCallbacks = VideoPlayerCallbacks()

// Stand-in for the real video player inside the previews
@Composable
private fun PlayerPlaceholder() {
    // The width fills the preview and the height follows from the 16:9 ratio, so at widthDp 400
    // the box is 400 × 9 / 16 = 225dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.DarkGray),
        contentAlignment = Alignment.Center,
    ) {
        Text("Video Player", color = Color.White)
    }
}

// ----------------------------------------------------------------
// Full screen
// ----------------------------------------------------------------

@Preview(name = "Screen - Player + Metadata + Share", showBackground = true, widthDp = 400, heightDp = 700)
@Composable
private fun VideoPlayerScreenTopPreview() {
    // Turns on the share and download flags and fills in the download text, icon, title and
    // subtitle together, so the upper sections of the screen render with content rather than
    // empty.
    val state = VideoPlayerUiState(
        videoDuration = "",
        senderName = "John Doe",
        videoTitle = "Happy Birthday!",
        videoMetadata = "Created 2 days ago",
        isShareable = true,
        showShare = true,
        showDownload = true,
        downloadText = "Download",
        downloadIcon = R.drawable.ic_download_stroke,
        downloadTitle = "Download your video",
        downloadSubtitle = "Save this video to your device",
    )
    // The three trailing lambdas are passed by position. The first draws the grey box into the
    // player slot, and the other two are empty.
    VideoPlayerScreen(state = state, callbacks = previewCallbacks, { PlayerPlaceholder() }, {}, {})
}

/**
 * Switches on the lower sections (PDF, gift tag, reaction recorder, kids corner switch,
 * multi-device info) with their texts, so the rest of the screen is covered within the same 400 ×
 * 700 frame.
 */
@Preview(name = "Screen - PDF + GiftTag + Recorder + Kids", showBackground = true, widthDp = 400, heightDp = 700)
@Composable
private fun VideoPlayerScreenBottomPreview() {
    val state = VideoPlayerUiState(
        senderName = "Jane Doe",
        videoTitle = "Happy Birthday!",
        videoMetadata = "Created 2 days ago",
        showPdf = true,
        showGiftTag = true,
        showReactionRecorder = true,
        showKidsCornerSwitch = true,
        showMultiDeviceInfo = true,
        reactionRecorderText = "Record",
        reactionRecorderIcon = R.drawable.ic_player_reaction_recorder,
        isReactionRecorderEnabled = true,
        isKidsCornerEnabled = true,
        multiDeviceErrorMessage = "This video is available on all your devices",
    )
    VideoPlayerScreen(state = state, callbacks = previewCallbacks, { PlayerPlaceholder() }, {}, {})
}

/**
 * Sets only the three metadata strings. Every show flag stays at its VideoPlayerUiState default,
 * giving the baseline the other screen previews add to.
 */
@Preview(name = "Minimal - Metadata Only", showBackground = true, widthDp = 400, heightDp = 500)
@Composable
private fun VideoPlayerScreenMinimalPreview() {
    val state = VideoPlayerUiState(
        senderName = "Jane Smith",
        videoTitle = "Merry Christmas!",
        videoMetadata = "Created yesterday",
    )
    VideoPlayerScreen(state = state, callbacks = previewCallbacks, { PlayerPlaceholder() }, {}, {})
}

// ----------------------------------------------------------------
// Player section
// ----------------------------------------------------------------

@Preview(name = "Fake Play Button", showBackground = true, widthDp = 400, heightDp = 300)
@Composable
private fun FakePlayPreview() {
    // Only showReplay is set, so the player section is seen on its own with that flag on.
    val state = VideoPlayerUiState(
        showReplay = true,
    )
    // PlayerSection takes one lambda fewer than VideoPlayerScreen: the grey box plus one empty
    // lambda.
    PlayerSection(state = state, callbacks = previewCallbacks, { PlayerPlaceholder() }, {})
}

/**
 * heightDp 225 is exactly 16:9 of the 400dp width, so the poster is shown at the size it would
 * have on a full-width player.
 */
@Preview(name = "Locked poster: Magic Pass expired", widthDp = 400, heightDp = 225)
@Composable
private fun LockedPosterPassExpiredPreview() {
    LockedPoster(ownerLock = OwnerLock.PASS_EXPIRED, hotAmbient = null, onUpsell = {}, modifier = Modifier.fillMaxSize())
}

/**
 * At 320dp wide a 16:9 area is 320 × 9 / 16 = 180dp tall. The frame is 260dp tall, so the narrow
 * case is seen with room to spare. locale "de" makes the preview pick German resources wherever
 * they exist.
 */
@Preview(name = "Locked poster: archived (DE), 16:9 at 320dp is only 180dp", locale = "de", widthDp = 320, heightDp = 260)
@Composable
private fun LockedPosterArchivedPreview() {
    LockedPoster(ownerLock = OwnerLock.ARCHIVED, hotAmbient = null, onUpsell = {}, modifier = Modifier.fillMaxSize())
}

@Preview(name = "Locked poster: legacy lock, user already has a Magic Pass", widthDp = 400, heightDp = 225)
@Composable
private fun LockedPosterArchivedPassHolderPreview() {
    // Same lock as the archived preview, but onUpsell is null instead of a lambda, so the two
    // previews side by side show how LockedPoster differs when no upsell handler is supplied.
    LockedPoster(ownerLock = OwnerLock.ARCHIVED, hotAmbient = null, onUpsell = null, modifier = Modifier.fillMaxSize())
}

// ----------------------------------------------------------------
// Metadata + Share section
// ----------------------------------------------------------------

@Preview(name = "Metadata + Share Section", showBackground = true, widthDp = 400)
@Composable
private fun MetadataSectionPreview() {
    // isShareable is true here, the counterpart to the next preview, which sets it false.
    val state = VideoPlayerUiState(
        senderName = "John Doe",
        videoTitle = "Happy Birthday!",
        videoMetadata = "Created 2 days ago",
        isShareable = true,
    )
    MetadataSection(state = state, callbacks = previewCallbacks)
}

@Preview(name = "Metadata - No Share", showBackground = true, widthDp = 400)
@Composable
private fun MetadataSectionNoSharePreview() {
    // Pairs a longer title with isShareable false, so the metadata row is seen without the share
    // control and with more text to lay out.
    val state = VideoPlayerUiState(
        senderName = "Jane Smith",
        videoTitle = "Merry Christmas from the whole family!",
        videoMetadata = "Created yesterday",
        isShareable = false,
    )
    MetadataSection(state = state, callbacks = previewCallbacks)
}

// ----------------------------------------------------------------
// Cast section
// ----------------------------------------------------------------

@Preview(name = "Cast Section", showBackground = true, widthDp = 400)
@Composable
private fun CastSectionPreview() {
    // The trailing empty lambda is the section's only argument.
    CastSection {}
}

// ----------------------------------------------------------------
// PDF section
// ----------------------------------------------------------------

@Preview(name = "PDF Section", showBackground = true, widthDp = 400)
@Composable
private fun PdfSectionPreview() {
    // Same pattern as the cast section: the trailing lambda is an empty click handler.
    PdfSection {}
}

// ----------------------------------------------------------------
// Gift Tag section
// ----------------------------------------------------------------

@Preview(name = "Gift Tag Section", showBackground = true, widthDp = 400)
@Composable
private fun GiftTagSectionPreview() {
    // Same pattern again, with only an empty trailing lambda.
    GiftTagSection {}
}

// ----------------------------------------------------------------
// Download section
// ----------------------------------------------------------------

@Preview(name = "Download Section - Default", showBackground = true, widthDp = 400)
@Composable
private fun DownloadSectionPreview() {
    // The idle download state: text, icon, title and subtitle set, with no progress flags.
    val state = VideoPlayerUiState(
        downloadText = "Download",
        downloadIcon = R.drawable.ic_download_stroke,
        downloadTitle = "Download your video",
        downloadSubtitle = "Save this video to your device",
    )
    DownloadSection(state = state, callbacks = previewCallbacks)
}

@Preview(name = "Download Section - Flattening Progress", showBackground = true, widthDp = 400)
@Composable
private fun DownloadSectionFlatteningPreview() {
    // isDownloadInProgress and isFlattening are both true. This is the phase before byte progress
    // exists, so no percentage is given.
    val state = VideoPlayerUiState(
        downloadText = "Download",
        downloadIcon = R.drawable.ic_download_stroke,
        isDownloadInProgress = true,
        isFlattening = true,
        downloadTitle = "Download your video",
        downloadSubtitle = "Save this video to your device",
    )
    DownloadSection(state = state, callbacks = previewCallbacks)
}

@Preview(name = "Download Section - Download Progress", showBackground = true, widthDp = 400)
@Composable
private fun DownloadSectionProgressPreview() {
    // The numeric progress and its label are separate fields, so the previews keep them in step by
    // hand: 65 goes with "65%". No downloadIcon is set here, unlike the two previews above.
    val state = VideoPlayerUiState(
        downloadText = "Download",
        isDownloadInProgress = true,
        showDownloadProgress = true,
        downloadProgress = 65,
        downloadTextProgress = "65%",
        downloadTitle = "Download your video",
        downloadSubtitle = "Save this video to your device",
    )
    DownloadSection(state = state, callbacks = previewCallbacks)
}

@Preview(name = "Reaction Recorder Section", showBackground = true, widthDp = 400)
@Composable
private fun ReactionRecorderSectionPreview() {
    // Text, icon and the enabled flag are set together so the recorder button renders active.
    val state = VideoPlayerUiState(
        reactionRecorderText = "Record a reaction",
        reactionRecorderIcon = R.drawable.ic_player_reaction_recorder,
        isReactionRecorderEnabled = true,
    )
    ReactionRecorderSection(state = state, callbacks = previewCallbacks)
}

// ----------------------------------------------------------------
// Kids Corner section
// ----------------------------------------------------------------

@Preview(name = "Kids Corner - Switch On", showBackground = true, widthDp = 400)
@Composable
private fun KidsCornerSectionCheckedPreview() {
    // Both the active and enabled flags are true, giving the switch in its on position.
    val state = VideoPlayerUiState(
        isKidsCornerActive = true,
        isKidsCornerEnabled = true,
    )
    KidsCornerSection(state = state, callbacks = previewCallbacks)
}

@Preview(name = "Kids Corner - Switch Off", showBackground = true, widthDp = 400)
@Composable
private fun KidsCornerSectionUncheckedPreview() {
    // Both flags are false, the opposite extreme. Mixed combinations are not previewed.
    val state = VideoPlayerUiState(
        isKidsCornerActive = false,
        isKidsCornerEnabled = false,
    )
    KidsCornerSection(state = state, callbacks = previewCallbacks)
}

// ----------------------------------------------------------------
// Multi Device Info section
// ----------------------------------------------------------------

@Preview(name = "Multi Device Info", showBackground = true, widthDp = 400)
@Composable
private fun MultiDeviceInfoSectionPreview() {
    // A long message is used so the section's text wrapping across several lines is visible at
    // 400dp.
    val state = VideoPlayerUiState(
        multiDeviceErrorMessage = "This video is available on all your devices. Open the app on another device to watch it there.",
    )
    MultiDeviceInfoSection(state = state)
}

// ----------------------------------------------------------------
// Components
// ----------------------------------------------------------------
@Preview(name = "On Video Button", showBackground = false)
@Composable
private fun OnVideoButtonPreview() {
    // showBackground is false, so the Row draws its own dark grey fill to match the surface these
    // buttons sit on over the video.
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .background(Color.DarkGray)
            .padding(16.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // One button has an icon and one omits it, showing that icon is optional for
        // OnVideoButton.
        OnVideoButton(text = "Replay", icon = R.drawable.ic_play, onClick = {})
        OnVideoButton(text = "No icon", onClick = {})
    }
}

@Preview(name = "Player Button", showBackground = true)
@Composable
private fun PlayerButtonPreview() {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Three variants: with an icon, without an icon, and with enabled set to false.
        PlayerButton(text = "Download", icon = R.drawable.ic_download_stroke, onClick = {})
        PlayerButton(text = "No icon", onClick = {})
        PlayerButton(text = "Disabled", enabled = false, onClick = {})
    }
}

// ----------------------------------------------------------------
// End card overlay
// ----------------------------------------------------------------

@Preview(name = "End Card - Replay + Upgrade", showBackground = true, widthDp = 400, heightDp = 300)
@Composable
private fun EndCardOverlayFullPreview() {
    // The Box gives the overlay a 16:9 dark area to sit in, aligned to the top start, much as it
    // would sit over the player.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.DarkGray),
        contentAlignment = Alignment.TopStart,
    ) {
        // All four end-card flags are on, so every end-card action is shown at once.
        EndCardOverlay(
            state = VideoPlayerUiState(
                showEndCard = true,
                showEndCardReplay = true,
                showEndCardUpgrade = true,
                showEndCardMagicBox = true,
            ),
            callbacks = previewCallbacks,
        )
    }
}

@Preview(name = "End Card - Replay Only", showBackground = true, widthDp = 400, heightDp = 300)
@Composable
private fun EndCardOverlayReplayOnlyPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.DarkGray),
        contentAlignment = Alignment.TopStart,
    ) {
        // The state is identical to the previous preview except that showEndCardMagicBox is false.
        EndCardOverlay(
            state = VideoPlayerUiState(
                showEndCard = true,
                showEndCardReplay = true,
                showEndCardUpgrade = true,
                showEndCardMagicBox = false,
            ),
            callbacks = previewCallbacks,
        )
    }
}

// ----------------------------------------------------------------
// Flattening overlay
// ----------------------------------------------------------------

@Preview(name = "Flattening Overlay", showBackground = true, widthDp = 400, heightDp = 300)
@Composable
private fun FlatteningOverlayPreview() {
    // No background colour is set here, so the flattening overlay is seen against the plain
    // preview surface.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        contentAlignment = Alignment.TopStart,
    ) {
        FlatteningOverlay(
            state = VideoPlayerUiState(
                showFlatteningOverlay = true,
                flatteningMessage = "Magic in the making...",
                flatteningEstimatedTime = "Estimated time: 2 min",
            ),
        )
    }
}

// ----------------------------------------------------------------
// Hot Days overlay
// ----------------------------------------------------------------

@Preview(name = "Hot Days Overlay", widthDp = 400, heightDp = 300)
@Composable
private fun HotDaysOverlayPreview() {
    // Uses fillMaxSize rather than a 16:9 ratio, so the overlay gets the whole 400 × 300 frame, a
    // little taller than 16:9 (225dp at this width).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray),
        contentAlignment = Alignment.TopStart,
    ) {
        // All four Hot Days strings are set: title, message, action text and sub-message.
        HotDaysOverlay(
            state = VideoPlayerUiState(
                hotDaysTitle = "Video locked",
                hotDaysMessage = "This video is temporarily locked due to high demand. Upgrade to unlock it now!",
                hotDaysActionText = "Unlock now",
                hotDaysSubMessage = "Or wait until demand decreases",
            ),
            callbacks = previewCallbacks,
        )
    }
}
