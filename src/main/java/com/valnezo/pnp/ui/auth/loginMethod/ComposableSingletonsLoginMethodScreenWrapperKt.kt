/*
 * Holds two fixed composable lambdas that draw text labels: the platform OK string for a button
 * row and the app's general error title.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal object ComposableSingletonsLoginMethodScreenWrapperKt {
    /**
     * The RowScope receiver lets this be passed as a button's content slot.
     */
    internal val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    internal val errorTitleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.error_general_lbl))
    }
}
