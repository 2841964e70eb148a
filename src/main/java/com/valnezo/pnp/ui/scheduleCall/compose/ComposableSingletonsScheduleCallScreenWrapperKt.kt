/*
 * Holds two composable lambdas, each built once with composableLambdaInstance and reused as a
 * plain function value; both show one Text read from string resources.
 */
package com.valnezo.pnp.ui.scheduleCall.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

object ComposableSingletonsScheduleCallScreenWrapperKt {
    // Content of the error dialog's confirm button
    internal val `lambda$266633732`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        266633732,
        false,
        @Composable { _: RowScope ->
            Text(text = stringResource(id = android.R.string.ok))
        }) as @Composable RowScope.() -> Unit
    /**
     * Unlike the confirm button content above, this lambda takes no RowScope receiver, so it fits
     * slots typed as a plain () -> Unit.
     */
    internal val `lambda$-633306595`: @Composable () -> Unit = composableLambdaInstance(
        -633306595,
        false,
        @Composable {
            Text(text = stringResource(R.string.error_general_lbl))
        }) as @Composable () -> Unit
}
