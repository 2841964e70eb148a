/*
 * Top-level composable lambdas for the first-name request screen: labels, a hint, a back icon and
 * a preview. Each is created once and reused, so callers pass the same instance on every
 * recomposition instead of building a new lambda each time.
 */
package com.valnezo.pnp.ui.menu.requestfirstname.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.requestfirstname.RequestFirstNameViewState

internal val RequestNameLabelLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.resquest_name_lbl))
}

/**
 * A null contentDescription gives the arrow no spoken label for accessibility services.
 */
internal val BackIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
}

/**
 * The RowScope receiver lets it fill a button's content slot; uppercase() with no locale argument
 * uses invariant rules.
 */
internal val GotItButtonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.generic_got_it_exclamation).uppercase())
}

internal val FirstNameHintLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.general_first_name_hint))
}

/**
 * Renders the screen with a default state, an empty name, no error and no-op callbacks.
 */
internal val RequestFirstNameScreenPreviewLambda: @Composable () -> Unit = {
    RequestFirstNameScreen(
        state = RequestFirstNameViewState(),
        firstName = "",
        errorMessage = false,
        onMoreInfo = {},
        onNavigateBack = {},
        onFirstNameChanged = {},
        onNext = {},
    )
}
