package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.Composable

// Shared composable lambdas for the complete dialog screen wrapper.
internal object `ComposableSingletons$KinderCompleteDialogScreenWrapperKt` {

    // Preview of the complete dialog with sample data and no-op callbacks.
    internal val `lambda$1994985969`: @Composable () -> Unit = {
        KinderCompleteDialog(
            "test@example.com",
            "John",
            "Doe",
            null,
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            false,
            { _, _ -> },
            {},
            false,
            false
        )
    }
}
