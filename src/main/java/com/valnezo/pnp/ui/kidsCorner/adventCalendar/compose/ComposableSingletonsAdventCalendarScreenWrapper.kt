/*
 * Keeps composable lambdas as single shared instances in one object. The Advent Calendar screen
 * wrapper can then hand them out as content slots without building a new lambda at each use.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.kidsCorner.AdventCalendarItem
import com.valnezo.pnp.ui.kidsCorner.adventCalendar.AdventCalendarViewState
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Shared composable lambdas used by the Advent Calendar screen wrapper.
 */
internal object `ComposableSingletons$AdventCalendarScreenWrapperKt` {
    /**
     * Draws nothing. It can fill a slot that must be given but should stay empty.
     */
    internal val `lambda$592235469`: @Composable () -> Unit = {
    }

    /**
     * Back arrow with no content description, tinted by resolving colorPrimary from the current
     * theme. It is auto-mirrored, so it flips in right-to-left layouts.
     */
    internal val `lambda$_371676051`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = getColorFromAttribute(R.attr.colorPrimary)
        )
    }

    /**
     * Renders the screen in its Loaded state with no items, an empty asset map and the string
     * "en". Both trailing callbacks are no-op lambdas.
     */
    internal val `lambda$901687648`: @Composable () -> Unit = {
        val pageUiState = AdventCalendarViewState.Loaded(
            arrayListOf<AdventCalendarItem>(),
            AssetUrls(emptyMap()),
            "en"
        )
        AdventCalendarScreen(
            pageUiState,
            AssetUrls(emptyMap()),
            "en",
            {},
            {}
        )
    }
}
