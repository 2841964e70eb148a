/*
 * Slides the view model's top banner in from above and back out, dismissing it after five seconds
 * or when the user dismisses it. Each new non-null banner restarts the timer, and the last
 * non-null one is cached so the exit animation still has content after the flow turns null.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.TopBannerState
import kotlinx.coroutines.delay

private const val AUTO_DISMISS_MS = 5_000L

@Composable
fun TopBannerHost(
    modifier: Modifier = Modifier,
    viewModel: MainActivityViewModel
) {
    val banner by viewModel.topBanner.collectAsStateWithLifecycle()
    // Keeps the last shown banner so its content stays visible during the exit animation.
    var last by remember { mutableStateOf<TopBannerState?>(null) }
    if (banner != null) {
        last = banner
    }
    // Keyed on banner, so a new banner cancels the pending delay and starts a fresh five-second
    // countdown, while null only cancels it.
    LaunchedEffect(banner) {
        if (banner != null) {
            delay(AUTO_DISMISS_MS)
            viewModel.dismissBanner()
        }
    }

    AnimatedVisibility(
        visible = banner != null,
        modifier = modifier,
        enter = slideInVertically { -it },
        exit = slideOutVertically { -it }
    ) {
        last?.let { currentBanner ->
            TopBanner(
                state = currentBanner,
                onDismiss = viewModel::dismissBanner
            )
        }
    }

}
