/*
 * Holds the video player screen's fixed UI pieces as single shared composable values: icons, menu
 * item labels, a button label and empty content slots. Each is created once with the object and
 * passed wherever a composable parameter needs it, so callers get the same instance on every
 * recomposition. Labels look up their text through stringResource during composition, so they
 * follow the current locale.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

// Shared composable lambdas used by the video player screen.
internal object `ComposableSingletons$VideoPlayerScreenKt` {
    internal val `lambda$1608467174`: @Composable BoxScope.() -> Unit = {}

    /**
     * The back arrow takes its tint from the theme attribute colorPrimary, read during
     * composition, and its label string also serves as the accessibility description.
     */
    internal val `lambda$-715704905`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.general_back_lbl),
            tint = getColorFromAttribute(R.attr.colorPrimary)
        )
    }

    /**
     * A null contentDescription gives the overflow icon no spoken label.
     */
    internal val `lambda$2134146730`: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }

    internal val `lambda$-1466839002`: @Composable () -> Unit = {
        Text(stringResource(R.string.home_reaction_recorder_lbl))
    }

    internal val `lambda$1744109775`: @Composable () -> Unit = {
        Text(stringResource(R.string.general_edit_lbl))
    }

    internal val `lambda$-116002079`: @Composable () -> Unit = {
        Text(stringResource(R.string.item_delete_lbl))
    }

    internal val `lambda$-1467480183`: @Composable BoxScope.() -> Unit = {}

    internal val `lambda$-1853766989`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_gopremium_btn))
    }

    internal val `lambda$382240655`: @Composable ColumnScope.() -> Unit = {}
}
