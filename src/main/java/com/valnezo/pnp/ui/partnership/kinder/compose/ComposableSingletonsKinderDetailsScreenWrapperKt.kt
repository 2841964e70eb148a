package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

// Shared composable lambdas for the details screen wrapper's delete dialog.
internal object `ComposableSingletons$KinderDetailsScreenWrapperKt` {

    // Confirm button label.
    internal val `lambda$617221601`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    // Dismiss button label.
    internal val `lambda$543637023`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    // Dialog body text.
    internal val `lambda$1249008186`: @Composable () -> Unit = {
        Text(stringResource(R.string.video_delete_warning_txt))
    }
}
