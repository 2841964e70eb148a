/*
 * Holds two fixed composables for the log events view as shared lambdas: a spacer of margin_large
 * size for use as a lazy list item, and a copy icon whose content description names the
 * copy-all-logs action.
 */
package com.valnezo.pnp.ui.conversation.call.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.valnezo.pnp.R

internal object ComposableSingletonsLogEventsViewKt {
    //region Lambda-1
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(dimensionResource(R.dimen.margin_large)))
    }
    //endregion

    //region Lambda-2
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Icon(
            Icons.Default.ContentCopy,
            contentDescription = "Copy all logs",
        )
    }
    //endregion
}
