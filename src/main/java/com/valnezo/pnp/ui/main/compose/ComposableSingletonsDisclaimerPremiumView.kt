/*
 * Keeps one reusable button-content lambda that shows the premium no-content modal's button label,
 * read from string resources during composition.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

object ComposableSingletonsDisclaimerPremiumView {
    internal val disclaimerButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.premium_noContentModal_btn))
    }
}
