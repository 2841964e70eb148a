package com.valnezo.pnp.ui.menu.recipients.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

/**
 * Static objects used for Compose constants and lambda caching to avoid recreating them
 */
object ComposableSingletonsRecipientsScreenWrapperKt {
    // region Lambda-1
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(id = R.string.item_yes_delete_lbl)) }
    // endregion Lambda-1
    // region Lambda-2
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(id = R.string.general_no_lbl)) }
    // endregion Lambda-2
    // region Lambda-3
    @JvmField
    val lambda3: @Composable () -> Unit = { Text(stringResource(id = R.string.recipient_delete_generic_lbl)) }
    // endregion Lambda-3
    // region Lambda-4
    @JvmField
    val lambda4: @Composable RowScope.() -> Unit = { Text(stringResource(id = android.R.string.ok)) }
    // endregion Lambda-4
    // region Lambda-5
    @JvmField
    val lambda5: @Composable () -> Unit = { Text(stringResource(R.string.error_general_lbl)) }
    // endregion Lambda-5
}
