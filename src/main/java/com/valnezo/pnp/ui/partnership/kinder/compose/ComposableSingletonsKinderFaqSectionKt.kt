package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.Composable

// Shared composable lambdas for the FAQ section.
internal object `ComposableSingletons$KinderFaqSectionKt` {

    // Preview of the FAQ section.
    internal val `lambda$1245254294`: @Composable () -> Unit = {
        KinderFaqSection()
    }
}
