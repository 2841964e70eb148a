package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.partnership.kinder.KinderAgeGateViewState

// Shared composable lambdas for the age gate dialog and its previews.
internal object `ComposableSingletons$KinderAgeGateDialogKt` {

    // Label of the continue button.
    internal val `lambda$_1672336084`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.general_continue_lbl),
            style = MaterialTheme.typography.titleMedium
        )
    }

    // Preview: no year selected yet.
    internal val `lambda$101672483`: @Composable () -> Unit = {
        KinderAgeGateContent(KinderAgeGateViewState(2026, true), {}, {})
    }

    // Preview: year selected.
    internal val `lambda$1114357140`: @Composable () -> Unit = {
        KinderAgeGateContent(KinderAgeGateViewState(2026, true, "1988"), {}, {})
    }

    // Preview: year selected with all remaining state set.
    internal val `lambda$1353402600`: @Composable () -> Unit = {
        KinderAgeGateContent(KinderAgeGateViewState(2026, true, "2015", 2, true), {}, {})
    }
}
