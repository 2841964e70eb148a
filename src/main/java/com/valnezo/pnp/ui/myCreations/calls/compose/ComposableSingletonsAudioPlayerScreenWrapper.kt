/*
 * Supplies fixed text content for the delete confirmation and error UI around the audio player: a
 * title, a warning, button labels and a general error. The RowScope lambdas fit only row-scoped
 * slots, such as Material3 button content. The plain ones fit title or text slots. One slot is
 * empty.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal object `ComposableSingletons$AudioPlayerScreenWrapperKt` {
    internal val `lambda$1035540312`: @Composable () -> Unit = {
        Text(stringResource(R.string.call_info_delete_lbl))
    }

    /**
     * Uses the platform's android.R string, not the app's R.
     */
    internal val `lambda$_1056355204`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    internal val `lambda$1285641591`: @Composable () -> Unit = {
        Text(stringResource(R.string.call_info_delete_warning_txt))
    }

    internal val `lambda$1468154111`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.item_yes_delete_lbl))
    }

    /**
     * Empty content; it renders nothing.
     */
    internal val `lambda$1691098673`: @Composable () -> Unit = {
    }

    internal val `lambda$1968356669`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_no_lbl))
    }

    internal val `lambda$258771056`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_cancel_lbl))
    }

    internal val `lambda$741404437`: @Composable () -> Unit = {
        Text(stringResource(R.string.error_general_lbl))
    }
}
