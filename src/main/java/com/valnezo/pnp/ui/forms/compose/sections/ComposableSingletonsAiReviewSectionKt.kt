package com.valnezo.pnp.ui.forms.compose.sections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Every use of this one stored lambda shares the same instance.
 */
internal object ComposableSingletonsAiReviewSectionKt {
    // Cached composable that renders an empty text.
    internal val lambda377188420: @Composable () -> Unit =
        @Composable {
            Text("")
        }
}
