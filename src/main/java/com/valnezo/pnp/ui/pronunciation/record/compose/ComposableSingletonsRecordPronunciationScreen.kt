/*
 * Composable lambdas are kept as fields of a singleton object, so each one is built once and the
 * same instance is handed out every time. They are an empty slot, a back-arrow icon and button-row
 * labels read from five string resources. There is also a full-size box with a centered progress
 * spinner.
 */
package com.valnezo.pnp.ui.pronunciation.record.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

// Shared composable lambdas used by the record pronunciation screen.
object `ComposableSingletons$RecordPronunciationScreenKt` {

    /**
     * Draws nothing; it fills a composable slot that must not show any content.
     */
    internal val `lambda$-1787424833`: @Composable () -> Unit = {}

    /**
     * A null content description makes accessibility services treat the icon as decorative.
     */
    internal val `lambda$-1675287777`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so these label lambdas
     * can be passed to them directly.
     */
    internal val `lambda$638122845`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_start_lbl))
    }

    internal val `lambda$-1355511494`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_stop_lbl))
    }

    internal val `lambda$1862354649`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.form_request_listenrecording_btn))
    }

    internal val `lambda$-319456480`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_submitform_lbl))
    }

    internal val `lambda$-221800610`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.form_requestname_restart_btn))
    }

    /**
     * Fills all the space its parent gives it and centers the spinner, both horizontally and
     * vertically.
     */
    internal val `lambda$1907305119`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the spinner keeps turning until this content is
            // removed.
            CircularProgressIndicator()
        }
    }
}
