/*
 * Holds two text slots for the schedule dialog's phone entry: a label and a localized
 * invalid-number message.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal object `ComposableSingletons$KinderScheduleDialogKt` {
    internal val `lambda$836586504`: @Composable () -> Unit = {
        Text("Enter your phone")
    }

    internal val `lambda$_975853446`: @Composable () -> Unit = {
        Text(stringResource(R.string.generic_invalidPhoneNumber_lbl))
    }
}
