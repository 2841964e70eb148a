package com.valnezo.pnp.ui.forms.compose.sections

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R

/**
 * Cached composable lambdas for the consent section's "terms required" error label.
 */
internal object ComposableSingletonsConsentSectionKt {
    // Error label shown inside an AnimatedVisibility.
    internal val _lambda_1168085985: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.signup_terms_required_lbl),
            modifier = Modifier.padding(start = 48.dp, bottom = 4.dp),
            color = colorResource(R.color.design_default_color_error),
            style = MaterialTheme.typography.bodySmall
        )
    }

    // Same label, used at a second place in the section.
    internal val lambda2107715194: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.signup_terms_required_lbl),
            modifier = Modifier.padding(start = 48.dp, bottom = 4.dp),
            color = colorResource(R.color.design_default_color_error),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
