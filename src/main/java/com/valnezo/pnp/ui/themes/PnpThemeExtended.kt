package com.valnezo.pnp.ui.themes

import androidx.compose.runtime.Composable

/**
 * Accessor for PNP custom extended colors.
 *
 * Example:
 * val c = PnpThemeExtended.colors
 */
object PnpThemeExtended {
    val colors: PnpExtendedColors
        @Composable
        get() = LocalPnpExtendedColors.current
}
