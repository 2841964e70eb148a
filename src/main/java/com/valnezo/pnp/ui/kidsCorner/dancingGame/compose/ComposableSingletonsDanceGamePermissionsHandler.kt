/*
 * Holds one shared composable lambda, created once, that shows the localized label for the Android
 * access permission.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

object `ComposableSingletons$DanceGamePermissionsHandlerKt` {
  internal val `lambda$-179164663`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.android_access_permission1_lbl),
    )
  }
}
