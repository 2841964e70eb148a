/*
 * Holds two composable list-item lambdas that each draw an 8 dp vertical Spacer. They are stored
 * once as fields, so callers share single instances instead of building new ones.
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("KotlinVoidFunction", "FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsChooseMultiRecipientScreenKt {
    @JvmField
    val lambda1: @Composable() LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(8.dp)) }

    /**
     * Draws the same 8 dp gap as lambda1 but is kept as a separate instance.
     */
    @JvmField
    val lambda2: @Composable() LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(8.dp)) }
}
