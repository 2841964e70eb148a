package com.valnezo.pnp.ui.premium.passRequired

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.OwnerLock

/**
 * Each lambda is built once when the object is loaded, so every caller gets the same instance
 * instead of a new one per composition.
 */
internal object ComposableSingletonsPassRequiredSheet {

    val closeIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            stringResource(R.string.general_close_lbl)
        )
    }

    /**
     * The RowScope receiver lets this be passed straight in as row-scoped slot content, such as a
     * button label.
     */
    val notNowText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.passRequired_notNow_btn),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // Preview content for an expired pass, without thumbnail and with no-op callbacks
    val passExpiredContent: @Composable () -> Unit = {
        PassRequiredContent(OwnerLock.PASS_EXPIRED, null, {}, {})
    }

    // Preview content for an archived item, without thumbnail and with no-op callbacks
    val archivedContent: @Composable () -> Unit = {
        PassRequiredContent(OwnerLock.ARCHIVED, null, {}, {})
    }
}
