/*
 * Keeps composable lambdas as fields of a single object, so each lambda instance is built once and
 * reused by every caller instead of being re-created.
 */
package com.valnezo.pnp.ui.menu.refer5Friends.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
    }

    val lambda2: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    /**
     * Its receiver is RowScope, so this content fits only a Row-based slot such as a button body;
     * it shows the localized log-in label.
     */
    val lambda3: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(id = R.string.login_log_in_lbl)) }

    /**
     * Renders the screen logged in, with a fixed sample link and no-op callbacks, so it needs no
     * navigation or real data.
     */
    val lambda4: @Composable () -> Unit = {
        Refer5FriendsScreen(
            isLoggedIn = true,
            referralUrl = "https://www.app.example/referral?userId=123",
            onNavigateUp = {},
            onNavigateToLogin = {},
            onCopyLink = {},
            onShare = {}
        )
    }
}
