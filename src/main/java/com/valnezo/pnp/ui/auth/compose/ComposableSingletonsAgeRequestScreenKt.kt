/*
 * Holds composable lambdas for the age request screen as values of a singleton object, so each
 * lambda is created once and reused on every composition. Their strings and colour are read from
 * resources when they compose.
 */
package com.valnezo.pnp.ui.auth.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

object ComposableSingletonsAgeRequestScreenKt {
    /**
     * Shows the localized your-age label text.
     */
    val yourAgeLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.general_your_age_lbl))
    }

    // Content of the cancel text button
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_cancel_lbl), color = colorResource(R.color.pnpRed))
    }
}
