/*
 * Stores four text-only composable lambdas: OK and Cancel labels from platform string resources,
 * plus two form quit texts from the app's resources.
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

@Suppress("KotlinVoidFunction", "FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsMultiRecipientScreenWrapperKt {
    /**
     * The first two lambdas take a RowScope receiver and must run in a Row-scoped slot, while the
     * last two take no receiver.
     */
    @JvmField
    val lambda1: @Composable() RowScope.() -> Unit = { Text(text = stringResource(id = android.R.string.ok)) }

    @JvmField
    val lambda2: @Composable() RowScope.() -> Unit = { Text(text = stringResource(id = android.R.string.cancel)) }

    @JvmField
    val lambda3: @Composable() () -> Unit = { Text(text = stringResource(id = R.string.form_quit_alert_btn)) }

    @JvmField
    val lambda4: @Composable() () -> Unit = { Text(text = stringResource(id = R.string.form_quit_lbl)) }
}
