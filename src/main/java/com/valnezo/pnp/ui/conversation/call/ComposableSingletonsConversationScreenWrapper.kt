package com.valnezo.pnp.ui.conversation.call

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.valnezo.pnp.ui.conversation.views.BackPressedInfoView

/**
 * Content of the animated visibility block: shows the back-pressed info view.
 */
val lambda: @Composable (AnimatedVisibilityScope.() -> Unit) =
    { BackPressedInfoView() }
