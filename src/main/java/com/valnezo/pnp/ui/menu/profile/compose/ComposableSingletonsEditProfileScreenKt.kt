/*
 * Holds the edit-profile screen's fixed composable pieces as shared lambdas: a title, a back-arrow
 * icon, log-out and delete-account labels, and a whole screen built from an empty view state. Each
 * piece sits in a private var set once when the object initializes. Its matching getter returns
 * that same instance on every call.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.profile.EditProfileViewState
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import androidx.compose.ui.res.stringResource

@Suppress("ClassName", "ktlint:standard:property-naming")
internal object `ComposableSingletons$EditProfileScreenKt` {
    /**
     * Title text is read from string resources during composition, so it follows the current
     * locale.
     */
    private var `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.account_profile_lbl))
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts. A null contentDescription gives it
     * no spoken label of its own, and its tint comes from the theme's colorPrimary attribute.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = getColorFromAttribute(R.attr.colorPrimary),
        )
    }

    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.login_log_out_lbl),
            color = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * The delete label differs from the log-out label above: it uses the fixed pnpRed color and
     * the titleMedium style instead of onSurface.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.account_delete_lbl),
            color = PnpColors.pnpRed,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    // Default state with no-op callbacks
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-5`: @Composable () -> Unit = {
        EditProfileScreen(
            EditProfileViewState(),
            false,
            false,
            false,
            true,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Each getter returns its private lambda unchanged, and nothing here reassigns the vars, so
     * repeated calls yield the same instance.
     */
    fun `getLambda$_506460770$Portable_North_Pole_app_googleProdRelease`(): @Composable () -> Unit = `lambda-1`
    fun `getLambda$391388734$Portable_North_Pole_app_googleProdRelease`(): @Composable () -> Unit = `lambda-2`
    fun `getLambda$1300322284$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-3`
    fun `getLambda$2043408189$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-4`
    /**
     * The screen lambda returned here passes four flags and sixteen no-op callbacks by position.
     * They bind to EditProfileScreen's parameters in declaration order, so reordering that
     * signature silently changes what each false, true or empty block means.
     */
    fun `getLambda$_1047118299$Portable_North_Pole_app_googleProdRelease`(): @Composable () -> Unit = `lambda-5`
}
