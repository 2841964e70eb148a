/*
 * Stores one composable lambda that shows a single Text with a localized label, resolved from
 * resources each time it composes.
 */
package com.valnezo.pnp.ui.permissionFlow

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

val microphonePermissionsHandlerLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.android_access_permission1_lbl),
    )
}
