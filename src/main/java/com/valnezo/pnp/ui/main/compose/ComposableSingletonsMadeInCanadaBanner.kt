/*
 * Keeps two reusable composable lambdas: a black close icon fixed at 24dp, and the banner content
 * drawn with a do-nothing callback.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsMadeInCanadaBanner {
    internal val closeIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.Close, null, Modifier.size(24.dp), Color.Black)
    }
    /**
     * An empty lambda is passed as the only argument, so invoking it has no effect.
     */
    internal val bannerContentLambda: @Composable () -> Unit = {
        MadeInCanadaBannerContent({})
    }
}
