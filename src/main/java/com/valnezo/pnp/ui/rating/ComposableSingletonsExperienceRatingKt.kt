/*
 * Holds fixed composable lambdas for the experience rating UI: a red "maybe later" label for use
 * inside a row, the prompt overlay with a no-op dismiss, the editing content in a positive and a
 * negative state, and the thank-you content.
 */
package com.valnezo.pnp.ui.rating

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpColors

internal val lambda_271164323: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.experienceRating_maybeLater_btn),
        color = PnpColors.pnpRed,
        fontWeight = FontWeight.Medium,
    )
}

internal val lambda_482820004: @Composable () -> Unit = {
    RatingPromptOverlay(
        onDismiss = {},
        modifier = Modifier
            .padding(14.dp)
            .fillMaxWidth(),
    )
}

/**
 * With selectedRating 4 and showNegativeState false, this shows the non-negative editing state;
 * the callbacks ignore all input, so the content never changes.
 */
internal val lambda_1050918529: @Composable () -> Unit = {
    RatingEditingContent(
        selectedRating = 4,
        submitting = false,
        showNegativeState = false,
        onRatingChange = { _, _ -> },
        onSubmit = {},
    )
}

/**
 * Pairs rating 2 with showNegativeState true; the flag is passed in explicitly here rather than
 * worked out from the rating.
 */
internal val lambda_1319208169: @Composable () -> Unit = {
    RatingEditingContent(
        selectedRating = 2,
        submitting = false,
        showNegativeState = true,
        onRatingChange = { _, _ -> },
        onSubmit = {},
    )
}

internal val lambda_2042584652: @Composable () -> Unit = {
    RatingThankYouContent()
}
