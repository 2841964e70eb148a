/*
 * Runs a one-time onboarding sequence. A localized logo pops in, then a chain of full-screen steps
 * is shown one at a time on a red gradient. Two pieces of remembered state drive everything:
 * showPnpLogo for the intro and onBoardingState for the current step. Each step's onFinished
 * callback moves onBoardingState to the next value in the order TTS, VIDEOS, CALLS, STORIES,
 * ENDING. The final step hands control back through onFinish. Media addresses come from AssetUrls
 * lookups by fixed keys.
 */
package com.valnezo.pnp.ui.onboarding.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Headset
import androidx.compose.material.icons.outlined.MicNone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * The defaults let the preview render without real data: with an empty map, the logo gets a null
 * url and every step gets an empty string.
 */
@Composable
@Preview
fun OnBoardingView(
    urls: AssetUrls = AssetUrls(emptyMap()),
    onFinish: () -> Unit = {},
) {
    var showPnpLogo by remember { mutableStateOf(false) }
    // Null means no step has started yet, so every step block stays hidden while the logo is on
    // screen.
    var onBoardingState: OnBoardingState? by remember { mutableStateOf(null) }
    // Only the language part of the default locale is checked, so "fr_CA" picks the French logo,
    // and any unlisted language such as "pt" falls back to the English key.
    val logoKey =
        when (Locale.getDefault().language) {
            "it" -> "pnp_logo_it_big"
            "fr" -> "pnp_logo_fr_big"
            "de" -> "pnp_logo_de_big"
            "es" -> "pnp_logo_es_big"
            else -> "pnp_logo_en_big"
        }

    // Show the logo briefly, then start the onboarding steps
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition. Leaving and re-entering
        // composition replays the logo.
        showPnpLogo = true
        delay(1000)
        showPnpLogo = false
        // The 500 ms gap outlasts the logo's 300 ms fade-out, so the logo has fully faded before
        // the first step begins its own fade-in.
        delay(500)
        onBoardingState = OnBoardingState.TTS
    }

    // Every AnimatedVisibility child is stacked at the center. During a step change, the outgoing
    // step fading out and the incoming one fading in overlap here as a crossfade.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFFFF3A3A),
                            Color(0xFF840808),
                            Color(0xFF840808),
                        ),
                    ),
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The logo scales up from 20% while fading in over 300 ms. It only fades on exit.
        AnimatedVisibility(
            visible = showPnpLogo,
            enter =
                scaleIn(
                    animationSpec = tween(300),
                    initialScale = 0.2f,
                ) + fadeIn(
                    animationSpec = tween(300),
                    initialAlpha = 0f,
                ),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            // The 16:9 ratio reserves the logo's space at 70% of the width even before the image
            // loads.
            ResizableAsyncImage(
                url = urls[logoKey]?.value,
                modifier =
                    Modifier
                        .fillMaxWidth(0.7f)
                        .aspectRatio(16f / 9f),
                context = LocalContext.current,
            )
        }

        // Each step requires both that the logo is hidden and that the state matches. Only one
        // step can therefore be visible at a time.
        AnimatedVisibility(
            visible = !showPnpLogo && onBoardingState == OnBoardingState.VIDEOS,
            enter =
                fadeIn(
                    tween(durationMillis = 300),
                    initialAlpha = 0f,
                ),
            exit = fadeOut(tween(durationMillis = 300)),
        ) {
            // Finishing the video step advances to CALLS. A missing "onboarding_android_video" key
            // passes an empty url rather than null.
            Step(onFinished = { onBoardingState = OnBoardingState.CALLS }, urls["onboarding_android_video"]?.value ?: "", lbl = stringResource(R.string.onboarding_screen1_lbl))
        }

        AnimatedVisibility(
            visible = !showPnpLogo && onBoardingState == OnBoardingState.TTS,
            enter =
                fadeIn(
                    tween(durationMillis = 500),
                    initialAlpha = 0f,
                ),
            exit = fadeOut(tween(durationMillis = 500)),
        ) {
            // TTS is the first step the LaunchedEffect sets, and finishing it leads to VIDEOS.
            Step(
                onFinished = { onBoardingState = OnBoardingState.VIDEOS },
                url = urls["onboarding_android_tts"]?.value ?: "",
                lbl = stringResource(R.string.onboarding_screen4_lbl),
                icon = Icons.Outlined.MicNone,
                useVisionCompat = true,
            )
        }

        AnimatedVisibility(
            visible = !showPnpLogo && onBoardingState == OnBoardingState.CALLS,
            enter =
                fadeIn(
                    tween(durationMillis = 500),
                    initialAlpha = 0f,
                ),
            exit = fadeOut(tween(durationMillis = 500)),
        ) {
            // The call step advances to STORIES.
            Step(onFinished = { onBoardingState = OnBoardingState.STORIES }, urls["onboarding_android_call"]?.value ?: "", lbl = stringResource(R.string.onboarding_screen2_lbl), icon = Icons.Outlined.Call)
        }

        AnimatedVisibility(
            visible = !showPnpLogo && onBoardingState == OnBoardingState.STORIES,
            enter =
                fadeIn(
                    tween(durationMillis = 500),
                    initialAlpha = 0f,
                ),
            exit = fadeOut(tween(durationMillis = 500)),
        ) {
            // The story step advances to ENDING, the last state in the chain.
            Step(onFinished = { onBoardingState = OnBoardingState.ENDING }, urls["onboarding_android_story"]?.value ?: "", lbl = stringResource(R.string.onboarding_screen3_lbl), icon = Icons.Outlined.Headset)
        }

        AnimatedVisibility(
            visible = !showPnpLogo && onBoardingState == OnBoardingState.ENDING,
            enter =
                fadeIn(
                    tween(durationMillis = 500),
                    initialAlpha = 0f,
                ),
            exit = fadeOut(tween(durationMillis = 500)),
        ) {
            // ENDING is never replaced by another state. The sequence stops here until the caller
            // reacts to onFinish.
            FinalStep(onFinished = { onFinish() }, url = urls["onboarding_android_final"]?.value ?: "", lbl = stringResource(R.string.onboarding_screen5_lbl))
        }
    }
}
