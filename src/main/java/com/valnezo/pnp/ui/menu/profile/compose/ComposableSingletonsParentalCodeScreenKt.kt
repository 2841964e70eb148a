/*
 * Holds the parental-code screen's shared composable labels: a choose-code title for a plain slot,
 * plus cancel, erase and save labels for row-scoped slots. Each is built once when the object
 * initializes, and its getter returns that same instance.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

@Suppress("ClassName", "ktlint:standard:property-naming")
internal object `ComposableSingletons$ParentalCodeScreenKt` {
    private var `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.parent_choose_code_lbl))
    }

    /**
     * Unlike the edit-profile views' labels, these Texts set no color. They take their color from
     * the text style and the content color of the slot they are placed in.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_cancel_lbl))
    }

    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.parentalcode_erase_lbl),
        )
    }

    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_save_lbl))
    }

    /**
     * The first getter returns the only non-RowScope lambda, and the other three return row-scoped
     * labels.
     */
    fun `getLambda$_1688546241$Portable_North_Pole_app_googleProdRelease`(): @Composable () -> Unit = `lambda-1`
    fun `getLambda$_842381160$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-2`
    fun `getLambda$_543334563$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-3`
    fun `getLambda$_665179135$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-4`
}
