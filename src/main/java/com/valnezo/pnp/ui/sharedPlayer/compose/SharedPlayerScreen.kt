/*
 * Renders a full-screen, black-backed shared player whose body is picked by the sealed
 * SharedPlayerUiState, with an optional parental math question drawn over it. The screen holds no
 * state. Every user action goes back out through a callback, and the caller is expected to respond
 * by passing a new state or question. Each private part is a BoxScope extension, so it aligns
 * itself inside the single root Box. Several of them add the same small close button at the top
 * end, kept clear of system bars by overlayPadding. PreviewHost wraps the screen in PnpTheme with
 * no-op callbacks and a plain dark box in place of the player, and each preview feeds it one
 * state.
 */
package com.valnezo.pnp.ui.sharedPlayer.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.input.pointer.pointerInput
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
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.ui.sharedPlayer.ParentalQuestion
import com.valnezo.pnp.ui.sharedPlayer.SharedPlayerContent
import com.valnezo.pnp.ui.sharedPlayer.SharedPlayerLink
import com.valnezo.pnp.ui.sharedPlayer.SharedPlayerUiState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.MathQuestion
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

// Generic Santa scene used as the blurred backdrop of the unavailable screen.
private const val GENERIC_SANTA_IMAGE_URL =
    "https://cdn.example/images/backdrop.jpg"

/**
 * The playback-oriented shared player.
 *
 * Stateless: everything the screen needs arrives as parameters, so it is
 * easy to render in `@Preview`s.
 *
 * @param playerSurface renders the player for the content of a
 *   [SharedPlayerUiState.Playing] state.
 * @param modifier hook for the host layout.
 */
@Composable
fun SharedPlayerScreen(
    state: SharedPlayerUiState,
    question: ParentalQuestion?,
    onClose: () -> Unit,
    onParentalAnswer: (String) -> Unit,
    onParentalQuestionDismissed: () -> Unit,
    onRetry: () -> Unit,
    onCreateYourOwnVideo: () -> Unit,
    onReplay: () -> Unit,
    playerSurface: @Composable (SharedPlayerContent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The root Box draws its children in order, so whatever comes later in this block paints above
    // what came before. The black background is what LoadError and Loading show behind their
    // content.
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        when (state) {
            // Four different states render the same spinner and close button. While the state is
            // OpenInOwnerPlayer, CloseUnsupported or OpenOnWeb, this screen shows nothing more
            // than a loading view.
            SharedPlayerUiState.Loading,
            is SharedPlayerUiState.OpenInOwnerPlayer,
            SharedPlayerUiState.CloseUnsupported,
            SharedPlayerUiState.OpenOnWeb -> Loading(onClose = onClose)

            is SharedPlayerUiState.Unavailable -> Unavailable(
                state = state,
                onClose = onClose,
                onCreateYourOwnVideo = onCreateYourOwnVideo
            )

            // Error is an object, so it is matched by equality and not with is. It is the only
            // state that exposes onRetry.
            SharedPlayerUiState.Error -> LoadError(onClose = onClose, onRetry = onRetry)

            is SharedPlayerUiState.Playing -> Playing(
                state = state,
                onClose = onClose,
                onCreateYourOwnVideo = onCreateYourOwnVideo,
                onReplay = onReplay,
                playerSurface = playerSurface
            )
        }

        // Parental gate rides on top of whatever is underneath.
        question?.let {
            // The overlay comes after the state's when, so it sits above every state, including
            // the end card. Its own scrim takes the taps, which keeps touches from reaching the
            // controls beneath it.
            ParentalQuestionOverlay(
                question = it,
                onAnswer = onParentalAnswer,
                onDismiss = onParentalQuestionDismissed
            )
        }
    }
}

// --- Playing -----------------------------------------------------------------

@Composable
private fun BoxScope.Playing(
    state: SharedPlayerUiState.Playing,
    onClose: () -> Unit,
    onCreateYourOwnVideo: () -> Unit,
    onReplay: () -> Unit,
    playerSurface: @Composable (SharedPlayerContent) -> Unit
) {
    // The surface is composed first and stays composed after playback ends. The end card and close
    // button are therefore drawn over the player rather than replacing it.
    playerSurface(state.content)

    // When ended is true, the card and its scrim cover the player completely.
    if (state.ended) {
        // The end card replaces the close affordance.
        EndCard(
            showCreateYourOwnVideo = state.showCreateYourOwnVideo,
            onReplay = onReplay,
            onCreateYourOwnVideo = onCreateYourOwnVideo,
            onClose = onClose
        )
        // The early return skips the close button below, because the end card already has its own
        // Close action.
        return
    }

    // This when covers every content type. Stickerbook and ComicBook get no close button from this
    // screen, while Video and VideoCall get one at the top end.
    when (state.content) {
        // Only video and video call get the screen's close button.
        is SharedPlayerContent.Stickerbook,
        is SharedPlayerContent.ComicBook -> Unit

        is SharedPlayerContent.Video,
        is SharedPlayerContent.VideoCall ->
            SmallCloseButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).overlayPadding())
    }
}

/**
 * Draws a 70% black scrim with a centred column of actions. Replay and Close always appear, and
 * "Create your own video" appears between them only when showCreateYourOwnVideo is true.
 */
@Composable
private fun BoxScope.EndCard(
    showCreateYourOwnVideo: Boolean,
    onReplay: () -> Unit,
    onCreateYourOwnVideo: () -> Unit,
    onClose: () -> Unit
) {
    // Full-bleed scrim that also swallows stray taps so they can't fall through
    // to anything behind the card.
    Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.7f)).pointerInput(Unit) { detectTapGestures {} })
    // width(IntrinsicSize.Max) sizes the column to its widest button, and each button's
    // fillMaxWidth then stretches it to that width, so all buttons match. widthIn comes before
    // both paddings, so the insets and the 24dp margin come out of the 360dp cap rather than
    // adding to it.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .widthIn(max = 360.dp)
            .safeDrawingPadding()
            .padding(24.dp)
            .width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The outline is a 1dp white border, so the button stays visible against the dark scrim.
        OutlinedButton(
            onClick = onReplay,
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, Color.White),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White)
        ) {
            EndCardButtonText("Replay")
        }
        // The same flag that shows this button appears in the Playing previews. Those with it
        // false show only Replay and Close.
        if (showCreateYourOwnVideo) {
            Button(
                onClick = onCreateYourOwnVideo,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.pnpRed),
                    contentColor = Color.White
                )
            ) {
                EndCardButtonText("Create your own video with Santa!")
            }
        }
        // A text-only button keeps Close visually below the two main actions. It calls the same
        // onClose as the top-end close button.
        TextButton(
            onClick = onClose,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(contentColor = Color.White)
        ) {
            EndCardButtonText("Close")
        }
    }
}

/**
 * Shows a centred error message and a Retry button over the root's black background, plus the
 * shared close button. Retry only calls onRetry, and the screen stays here until the caller
 * supplies a different state.
 */
@Composable
private fun BoxScope.LoadError(onClose: () -> Unit, onRetry: () -> Unit) {
    // Full-screen error: a centred message and retry over the plain black
    // backdrop.
    Column(
        modifier = Modifier.align(Alignment.Center).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        OverlayText(
            text = stringResource(R.string.somethingWentWrong_errorMessage_lbl),
            large = true
        )
        // The 8dp top padding separates the button from the message above it.
        Button(onClick = onRetry, modifier = Modifier.padding(top = 8.dp)) { Text("Retry") }
    }
    // The close button is composed after the column, so it draws above it if the two ever overlap
    // on a small screen.
    SmallCloseButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).overlayPadding())
}

// --- Unavailable -------------------------------------------------------------

@Composable
private fun BoxScope.BlurredSantaBackground() {
    // The context from the composition is needed to build a Coil ImageRequest.
    val context = LocalContext.current
    // Decode the blurred backdrop at a low resolution: it only ever renders
    // behind a heavy blur.
    val request = remember(context) {
        // Keying remember on the context builds the request once and reuses it across
        // recompositions. The request asks Coil to decode at 160x90, which keeps the memory cost
        // small for an image that only ever appears heavily blurred.
        ImageRequest.Builder(context)
            .data(GENERIC_SANTA_IMAGE_URL)
            .size(160, 90)
            .build()
    }
    // matchParentSize fills the Box without affecting how it is measured. Crop then scales the
    // small decode to cover the whole screen before the 12dp blur is applied. contentDescription
    // is null because the image is only decoration.
    AsyncImage(
        model = request,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        filterQuality = FilterQuality.High,
        modifier = Modifier.matchParentSize().blur(12.dp)
    )
    // A 35% black layer dims the backdrop so the card and close button stand out.
    Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.35f)))
}

/**
 * Draws the blurred backdrop, a rounded card sized to at most 560dp, and the close button. The
 * card's contents depend on the link's audience and, for grown-ups, on the reason the video is
 * unavailable.
 */
@Composable
private fun BoxScope.Unavailable(
    state: SharedPlayerUiState.Unavailable,
    onClose: () -> Unit,
    onCreateYourOwnVideo: () -> Unit
) {
    // Cover the whole screen with the blurred Santa backdrop, dimmed by a light
    // scrim so the message stays legible.
    BlurredSantaBackground()

    // Opaque rounded card holding the centred message.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .widthIn(max = 560.dp)
            .padding(24.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.player_hot_days_player_overlay))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The lock glyph only marks the pass-expired case for grown-ups, so
        // only show it there.
        if (state.audience == SharedPlayerLink.Audience.GROWN_UP &&
            state.reason == SharedPlayerUiState.Unavailable.Reason.OWNER_PASS_EXPIRED
        ) {
            // ColorFilter.tint recolours the drawable white to match the text on the dark card.
            Image(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White),
                modifier = Modifier.size(32.dp)
            )
        }
        // A CHILD link always gets one fixed message, whatever the reason. It gets no title, no
        // lock and no create button.
        when (state.audience) {
            // Branch on the audience of the link.
            SharedPlayerLink.Audience.CHILD ->
                OverlayText(text = stringResource(R.string.player_unavailableKid_txt))

            SharedPlayerLink.Audience.GROWN_UP -> {
                // Each Reason maps to a pair of title and message string resources, destructured
                // here. Because this when is an expression it must list every Reason, so adding a
                // new Reason will not compile until it gets a pair here. For example, DELETED
                // selects the videoDeleted title and text.
                val (titleRes, messageRes) = when (state.reason) {
                    SharedPlayerUiState.Unavailable.Reason.OWNER_PASS_EXPIRED ->
                        R.string.player_ownerPassExpired_tle to R.string.player_ownerPassExpired_txt
                    SharedPlayerUiState.Unavailable.Reason.DELETED ->
                        R.string.player_videoDeleted_tle to R.string.player_videoDeleted_txt
                }
                // Only the title is large and bold.
                OverlayText(text = stringResource(titleRes), large = true)
                OverlayText(text = stringResource(messageRes))
                // The create button appears only on the grown-up path, and only when the state
                // allows it.
                if (state.showCreateYourOwnVideo) {
                    CreateYourOwnVideoButton(
                        onClick = onCreateYourOwnVideo,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
            }
        }
    }
    // The close button is composed last in this function, so it draws above the card.
    SmallCloseButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).overlayPadding())
}

// --- Loading -----------------------------------------------------------------

@Composable
private fun BoxScope.Loading(onClose: () -> Unit) {
    // The spinner is fixed at 48dp and centred. The close button lets the user leave while content
    // is still loading.
    ProgressIndicator(
        modifier = Modifier.align(Alignment.Center).size(48.dp),
        color = Color.White
    )
    SmallCloseButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).overlayPadding())
}

// --- Parental question overlay ----------------------------------------------

@Composable
private fun BoxScope.ParentalQuestionOverlay(
    question: ParentalQuestion,
    onAnswer: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Dimmed backdrop; tapping outside the card dismisses the question.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .pointerInput(Unit) { detectTapGestures { onDismiss() } }
    )
    // Constrain the card's width so it doesn't cover the whole screen on wide
    // layouts; it scrolls when the keyboard takes up room.
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .widthIn(max = 480.dp)
            .safeDrawingPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
    ) {
        // MathQuestion hands each answer string straight to onAnswer. showError comes from
        // question.isError, so whether an error shows is decided by the caller's question state
        // and not here.
        MathQuestion(
            onAnswer = onAnswer,
            showError = question.isError,
            multiplicand = question.z,
            mult1 = question.y,
            mult2 = question.x
        )
    }
}

// --- Shared bits -------------------------------------------------------------

@Composable
private fun EndCardButtonText(text: String, modifier: Modifier = Modifier) {
    // Bold, centred 15sp text shared by the three end-card buttons. No colour is set here, so the
    // text takes each button's contentColor.
    Text(
        modifier = modifier,
        text = text,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

/**
 * The large flag switches between an 18sp title style and the 15sp body style. The 4dp vertical
 * padding spaces consecutive texts apart.
 */
@Composable
private fun OverlayText(text: String, large: Boolean = false) {
    // White text for the dark overlay panels; the large variant is bold.
    Text(
        modifier = Modifier.padding(vertical = 4.dp),
        text = text,
        fontWeight = if (large) FontWeight.Bold else FontWeight.Normal,
        fontSize = if (large) 18.sp else 15.sp,
        textAlign = TextAlign.Center,
        color = Color.White
    )
}

/**
 * Only Unavailable uses this button. The end card builds its own button with the same colours and
 * the same text, but in the shared button text style.
 */
@Composable
private fun CreateYourOwnVideoButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A plain pnpRed pill with white label.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.pnpRed),
            contentColor = Color.White
        )
    ) {
        // The label is a literal string and not a string resource.
        Text("Create your own video with Santa!")
    }
}

/**
 * A 36dp circular button with a translucent dark background, so the white glyph stays readable
 * over video as well as over black.
 */
@Composable
private fun SmallCloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its alignment and padding apply outside the fixed 36dp
    // size and the circular clip.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.4f))
    ) {
        // The content description comes from a string resource, so screen readers announce this
        // icon-only button.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.general_close_btn),
            tint = Color.White
        )
    }
}

// Keeps overlay chrome clear of system bars and cutouts.
private fun Modifier.overlayPadding(): Modifier = safeDrawingPadding().padding(12.dp)

// --- Previews ----------------------------------------------------------------

private val previewSequence = SingleVideoSequence(VideoUrl("https://example.com/v.mp4"))

// Shared PnpTheme + SharedPlayerScreen wiring for the preview block.
@Composable
private fun PreviewHost(state: SharedPlayerUiState, question: ParentalQuestion? = null) {
    // PnpTheme supplies the app theme that the screen's Material components read from.
    PnpTheme {
        // Every callback is a no-op, and playerSurface is a solid dark box, so previews render
        // without a real player.
        SharedPlayerScreen(
            state = state,
            question = question,
            onClose = {},
            onParentalAnswer = {},
            onParentalQuestionDismissed = {},
            onRetry = {},
            onCreateYourOwnVideo = {},
            onReplay = {},
            playerSurface = { Box(modifier = Modifier.fillMaxSize().background(Color(0xFF101820))) }
        )
    }
}

/**
 * Landscape 800x360 video with the create flag on, showing only the top-end close button.
 */
@Preview(widthDp = 800, heightDp = 360)
@Composable
private fun VideoGrownUpPreview() = PreviewHost(
    state = SharedPlayerUiState.Playing(
        content = SharedPlayerContent.Video(previewSequence),
        showCreateYourOwnVideo = true
    )
)

/**
 * Same landscape video with the create flag off. While playing, the only visible difference from
 * the previous preview is that nothing changes, because the flag is read only by the end card.
 */
@Preview(widthDp = 800, heightDp = 360)
@Composable
private fun VideoChildPreview() = PreviewHost(
    state = SharedPlayerUiState.Playing(
        content = SharedPlayerContent.Video(previewSequence),
        showCreateYourOwnVideo = false
    )
)

/**
 * Portrait 360x760 VideoCall, which also gets the close button.
 */
@Preview(widthDp = 360, heightDp = 760)
@Composable
private fun VideoCallPreview() = PreviewHost(
    state = SharedPlayerUiState.Playing(
        content = SharedPlayerContent.VideoCall(previewSequence),
        showCreateYourOwnVideo = true
    )
)

/**
 * ended = true brings up the end card with all three actions.
 */
@Preview(widthDp = 800, heightDp = 360)
@Composable
private fun EndCardGrownUpPreview() = PreviewHost(
    state = SharedPlayerUiState.Playing(
        content = SharedPlayerContent.Video(previewSequence),
        showCreateYourOwnVideo = true,
        ended = true
    )
)

/**
 * With the create flag off, the end card shows only Replay and Close.
 */
@Preview(widthDp = 800, heightDp = 360)
@Composable
private fun EndCardChildPreview() = PreviewHost(
    state = SharedPlayerUiState.Playing(
        content = SharedPlayerContent.Video(previewSequence),
        showCreateYourOwnVideo = false,
        ended = true
    )
)

/**
 * Shows the end card in a portrait VideoCall layout, constrained by the 360dp cap.
 */
@Preview(widthDp = 360, heightDp = 760)
@Composable
private fun EndCardVideoCallPreview() = PreviewHost(
    state = SharedPlayerUiState.Playing(
        content = SharedPlayerContent.VideoCall(previewSequence),
        showCreateYourOwnVideo = true,
        ended = true
    )
)

/**
 * A non-null question layers the math overlay over a playing video.
 */
@Preview(widthDp = 800, heightDp = 360)
@Composable
private fun ParentalQuestionPreview() = PreviewHost(
    state = SharedPlayerUiState.Playing(
        content = SharedPlayerContent.Video(previewSequence),
        showCreateYourOwnVideo = false
    ),
    question = ParentalQuestion(4, 3, 7)
)

/**
 * A grown-up link whose owner pass has expired, the only case that shows the lock glyph.
 */
@Preview(widthDp = 800, heightDp = 360)
@Composable
private fun PassExpiredGrownUpPreview() = PreviewHost(
    state = SharedPlayerUiState.Unavailable(
        reason = SharedPlayerUiState.Unavailable.Reason.OWNER_PASS_EXPIRED,
        audience = SharedPlayerLink.Audience.GROWN_UP
    )
)

/**
 * A grown-up link with the DELETED reason: title and message, no lock. The create button is absent
 * unless the state's flag allows it.
 */
@Preview(widthDp = 360, heightDp = 760)
@Composable
private fun DeletedGrownUpPreview() = PreviewHost(
    state = SharedPlayerUiState.Unavailable(
        reason = SharedPlayerUiState.Unavailable.Reason.DELETED,
        audience = SharedPlayerLink.Audience.GROWN_UP
    )
)

/**
 * A CHILD link gets the single child message. The reason given here has no effect on what is
 * shown.
 */
@Preview(widthDp = 360, heightDp = 760)
@Composable
private fun UnavailableChildPreview() = PreviewHost(
    state = SharedPlayerUiState.Unavailable(
        reason = SharedPlayerUiState.Unavailable.Reason.DELETED,
        audience = SharedPlayerLink.Audience.CHILD
    )
)

/**
 * The error layout in portrait.
 */
@Preview(widthDp = 360, heightDp = 760)
@Composable
private fun ErrorPreview() = PreviewHost(state = SharedPlayerUiState.Error)

/**
 * The centred spinner with the close button.
 */
@Preview(widthDp = 360, heightDp = 760)
@Composable
private fun LoadingPreview() = PreviewHost(state = SharedPlayerUiState.Loading)
