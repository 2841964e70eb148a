/*
 * Supplies the content slots for the video player previews as shared composable values. Four of
 * them draw PlayerPlaceholder in place of a live player, and the rest are empty lambdas that leave
 * their slot blank.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.runtime.Composable

// Shared composable lambdas used by the video player screen previews.
internal object `ComposableSingletons$VideoPlayerScreenPreviewsKt` {
    /**
     * PlayerPlaceholder is called with no arguments, so every placeholder slot looks the same
     * across previews.
     */
    internal val `lambda$1368881541`: @Composable () -> Unit = {
        PlayerPlaceholder()
    }

    internal val `lambda$-1846543708`: @Composable () -> Unit = {}

    internal val `lambda$-767001661`: @Composable () -> Unit = {}

    internal val `lambda$1237951525`: @Composable () -> Unit = {
        PlayerPlaceholder()
    }

    internal val `lambda$1159961254`: @Composable () -> Unit = {}

    internal val `lambda$1081970983`: @Composable () -> Unit = {}

    internal val `lambda$664725561`: @Composable () -> Unit = {
        PlayerPlaceholder()
    }

    internal val `lambda$-1752972840`: @Composable () -> Unit = {}

    internal val `lambda$124296055`: @Composable () -> Unit = {}

    internal val `lambda$2546629`: @Composable () -> Unit = {
        PlayerPlaceholder()
    }

    internal val `lambda$1124825828`: @Composable () -> Unit = {}
}
