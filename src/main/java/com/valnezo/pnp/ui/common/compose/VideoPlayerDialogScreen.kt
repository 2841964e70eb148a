/*
 * Shows a video in a dialog-style layout: an optional title banner above an embedded Android
 * player view, with a close icon at top-left and a cast route button at top-right, both drawn over
 * it. The player facade comes from a Koin scope named by a saved random id, so the same scope is
 * found again after recreation, and that scope is closed when the host lifecycle is destroyed or the
 * screen leaves composition. A
 * one-time effect binds the facade to the player view, hooks up the full-screen and play
 * callbacks, loads the video at most once per facade and sets up the cast button. Disposing
 * that effect removes the facade's cast listener.
 */
package com.valnezo.pnp.ui.common.compose

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.VideoPlayerView
import com.valnezo.pnp.video.cast.CastManager
import java.util.UUID
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier

@Composable
fun VideoPlayerDialogScreen(videoUrl: VideoUrl?, imageUrl: ImageUrl?, type: VideoType?, title: String?, autoPlay: Boolean, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val koin = getKoin()
    // A null type is treated like VIDEO, so it gets horizontal full screen; only VIDEO_CALL
    // selects the vertical mode.
    val mode = remember(type) {
        when (type) {
            VideoType.VIDEO, null -> FullScreenMode.HORIZONTAL
            VideoType.VIDEO_CALL -> FullScreenMode.VERTICAL_WITHOUT_CAMERA
        }
    }
    // rememberSaveable keeps this id across configuration changes and saved-state restoration, so
    // the lookup below finds the existing scope rather than creating a second one.
    val scopeId = rememberSaveable { UUID.randomUUID().toString() }
    // Reuses the scope registered under scopeId if it is still open, otherwise creates it. The
    // facade is requested with mode as its parameter, and this block runs again whenever mode
    // changes.
    val videoPlayerFacade = androidx.compose.runtime.remember(scopeId, mode) {
        val videoScope = koin.scopeRegistry.getScopeOrNull(scopeId)
            ?: koin.createScope(scopeId, TypeQualifier(VideoPlayerFacade::class))
        videoScope.get<VideoPlayerFacade> { parametersOf(mode) }
    }

    // Close the player's Koin scope once the hosting lifecycle is destroyed or this effect is disposed.
    DisposableEffect(lifecycleOwner, scopeId) {
        // Only ON_DESTROY is acted on; other lifecycle events leave the scope open.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                koin.getScope(scopeId).close()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Because the effect is keyed on lifecycleOwner and scopeId, a change in either removes
        // this observer and registers a new one.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            koin.scopeRegistry.getScopeOrNull(scopeId)?.close()
        }
    }

    // No keys, so one view instance lives as long as this composable; it fills the parent's width
    // and wraps its height.
    val videoPlayerView = androidx.compose.runtime.remember {
        VideoPlayerView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    val castManager = androidx.compose.runtime.remember { CastManager(context) }
    val castButton = remember { MediaRouteButton(context) }

    // The flag is keyed on the facade, so initialize and play run once per facade even when the
    // effect below runs again.
    val videoInitialized = remember(videoPlayerFacade) { mutableStateOf(false) }

    // Keyed on Unit, so the body runs once on entering composition and onDispose runs once on
    // leaving it.
    DisposableEffect(Unit) {
        // The facade is bound to the player view before the listeners are set and before the video
        // is loaded.
        videoPlayerFacade.onPreviewViewCreated(lifecycleOwner, videoPlayerView.playerView)
        val playerView = videoPlayerView.playerView
        // The player view is made focusable, also in touch mode, and asks for focus so it gets key
        // input.
        playerView.isFocusable = true
        playerView.isFocusableInTouchMode = true
        playerView.requestFocus()
        val mainButton = playerView.controlsBinding.fullScreen
        
        // The full-screen control opens the facade's full-screen player, passing true.
        mainButton.setOnClickListener {
            videoPlayerFacade.openFullScreen(context, true)
        }

        // Starting playback clears the background image, so the poster from imageUrl shows only
        // before play.
        videoPlayerFacade.setOnPlayListener(lifecycleOwner) {
            videoPlayerView.setBackgroundImage(null)
        }

        // With a null videoUrl nothing is loaded, yet the flag is still set to true, so later runs
        // for this scope do not try again.
        if (!videoInitialized.value) {
            videoUrl?.let { videoUrl ->
                videoPlayerFacade.initialize(SingleVideoSequence(videoUrl, title), true, autoPlay)
                // autoPlay is passed to initialize, and play is also called explicitly when it is
                // true.
                if (autoPlay) {
                    videoPlayerFacade.play()
                }
            }
            videoInitialized.value = true
        }
        // Unlike the video, the background image is set on every run of the effect; a null
        // imageUrl leaves the view unchanged.
        imageUrl?.let {
            videoPlayerView.setBackgroundImage(it)
        }

        castManager.setupCastButton(castButton)
        onDispose {
            videoPlayerFacade.removeCastListener()
        }
    }

    // Both colors are resolved from theme attributes, so they follow the current theme.
    val backgroundColor = getColorFromAttribute(R.attr.colorAccentVariant)
    val textColor = getColorFromAttribute(R.attr.colorOnPrimary)

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null or empty title shows no banner, and the video then sits at the top of the
            // column.
            title?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = backgroundColor,
                        )
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.margin_button_horizontal),
                            vertical = dimensionResource(id = R.dimen.alert_dialogs_margin)
                        ),
                    color = textColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(
                        Font(
                            resId = R.font.geo_slab_703_md_bt_medium,
                            weight = FontWeight.Medium
                        )
                    ),
                    textAlign = TextAlign.Center
                )
            }

            // The factory returns the remembered view, so the same instance is reused rather than
            // a new one being built.
            AndroidView(factory = { videoPlayerView },
                modifier = Modifier
                    .fillMaxWidth()
            )
        }

        // The close icon is drawn over the column at top-start and calls onDismiss when tapped; it
        // has no content description.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = dimensionResource(id = R.dimen.margin_small),
                    top = dimensionResource(id = R.dimen.alert_dialogs_margin)
                )
                .clickable(onClick = onDismiss),
        )

        // The cast button sits over the column at top-end in a 48dp square, using the instance
        // that the effect set up.
        AndroidView(
            factory = { castButton },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(48.dp)
        )
    }
}
