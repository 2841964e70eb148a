/*
 * Lays out a centered column with two stat pairs side by side in a row and a rating pair beneath
 * them. TextBetweenImages draws each pair from two string resources, and margin_mid spacers set
 * the gaps. The lambda's receiver is AnimatedVisibilityScope, so callers must supply that scope,
 * as AnimatedVisibility content does.
 */
package com.valnezo.pnp.ui.onboarding.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

object ComposableSingletonsStepsViews {

    /** Stats and rating block shown inside an AnimatedVisibility on the onboarding steps. */
    @JvmField
    val lambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The stats start at the row's start edge with their own widths.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                TextBetweenImages(
                    text = stringResource(id = R.string.pages_preSeason_aboutPNP_stats3),
                    label = stringResource(id = R.string.pages_preSeason_aboutPNP_stats3_2)
                )
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                TextBetweenImages(
                    text = stringResource(id = R.string.pages_preSeason_aboutPNP_stats2),
                    label = stringResource(id = R.string.pages_preSeason_aboutPNP_stats2_2)
                )
            }
            // The same margin_mid gap separates the row from the rating as separates the two
            // stats.
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
            // Only this pair sets fillMaxWidth, unlike the two stat pairs above.
            TextBetweenImages(
                text = stringResource(id = R.string.onboarding_screen5_rating_lbl),
                label = stringResource(id = R.string.onboarding_screen5_reviews_lbl),
                fillMaxWidth = true
            )
        }
    }
}
