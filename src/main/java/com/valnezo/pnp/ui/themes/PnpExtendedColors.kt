package com.valnezo.pnp.ui.themes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Extra semantic colors for PNP, defaulting to the values in [PnpColors].
 */
@Immutable
data class PnpExtendedColors(
    // Text
    val textStrong: Color = PnpColors.textStrong,
    val textWeak: Color = PnpColors.textWeak,
    val textWeaker: Color = PnpColors.textWeaker,

    // Backgrounds
    val backgroundSecondary: Color = PnpColors.backgroundSecondary,
    val backgroundTertiary: Color = PnpColors.backgroundTertiary,
    val backgroundInput: Color = PnpColors.backgroundInput,

    // Strokes
    val strokeStronger: Color = PnpColors.strokeStronger,
    val strokeStrong: Color = PnpColors.strokeStrong,
    val strokeWeak: Color = PnpColors.strokeWeak,
    val strokeWeaker: Color = PnpColors.strokeWeaker,

    // Semantic
    val premium: Color = PnpColors.premium,
    val premiumStrong: Color = PnpColors.premiumStrong,
    val decoration: Color = PnpColors.decoration,
    val highlight: Color = PnpColors.highlight,
    val warning: Color = PnpColors.warning,
    val darkLayer: Color = PnpColors.darkLayer,
)
