/*
 * Provides two stored composable lambdas, a close icon and a previous label, which resolve their
 * text from string resources at composition time.
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

@Suppress("KotlinVoidFunction", "FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsMultiRecipientScreenKt {
    /**
     * The icon's contentDescription comes from the close label for accessibility, and its tint
     * follows the theme's onSurface color.
     */
    @JvmField
    val lambda1: @Composable() () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(id = R.string.general_close_lbl), tint = MaterialTheme.colorScheme.onSurface)
    }

    /**
     * It is declared with a RowScope receiver, so it can only be invoked inside a Row-scoped slot.
     */
    @JvmField
    val lambda2: @Composable() RowScope.() -> Unit = { Text(text = stringResource(id = R.string.multi_recipient_previous_btn)) }
}
