/*
 * Holds two fixed text lambdas: an OK label with a RowScope receiver that fits row content such as
 * a button, and a general error message.
 */
package com.valnezo.pnp.ui.home.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

object ComposableSingletonsHomeScreenWrapper {
    val lambda_1634024913: @Composable RowScope.() -> Unit = @Composable {
        Text(stringResource(android.R.string.ok))
    }

    val lambda_1310492904: @Composable () -> Unit = @Composable {
        Text(stringResource(id = R.string.error_general_lbl))
    }
}
