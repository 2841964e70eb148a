/*
 * Keeps fixed composable lambdas in internal fields so the stories screen wrapper can reuse one
 * instance rather than build a new lambda on each recomposition. They hold no state and read only
 * theme attributes and string resources.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.MrsClausStoriesItem
import com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.MrsClausStoriesViewState
import com.valnezo.pnp.ui.themes.getColorFromAttribute

object ComposableSingletonsMrsClausStoriesScreenWrapperKt {
    // Preview content: an empty stories screen with no-op callbacks
    internal var lambda1488957815: @Composable () -> Unit = {
        MrsClausStoriesScreen(MrsClausStoriesViewState(), -1, {}, { _: MrsClausStoriesItem, _: Int -> })
    }
    /**
     * Back arrow with no content description. Its tint comes from the current theme's colorPrimary
     * attribute, and the auto-mirrored icon flips in right-to-left layouts.
     */
    internal var lambda159719637: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            null,
            tint = getColorFromAttribute(R.attr.colorPrimary)
        )
    }
    /**
     * The title is resolved from string resources during composition, so it follows the device
     * locale.
     */
    internal var lambda1625631691: @Composable () -> Unit = {
        Text(stringResource(R.string.kidscorner_stories_lbl))
    }
}
