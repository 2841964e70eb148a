/*
 * Holds two shared composable labels for the edit-profile wrapper, an OK label for row-scoped
 * content and a general error message. Each is stored once, and its getter returns that same
 * instance.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

@Suppress("ClassName", "ktlint:standard:property-naming")
internal object `ComposableSingletons$EditProfileScreenWrapperKt` {
    /**
     * Uses the platform's android.R.string.ok, so this text comes from system resources rather
     * than the app's own strings.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(android.R.string.ok),
        )
    }

    private var `lambda-2`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.error_general_lbl),
        )
    }

    fun `getLambda$1923959043$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-1`
    fun `getLambda$_2089240996$Portable_North_Pole_app_googleProdRelease`(): @Composable () -> Unit = `lambda-2`
}
