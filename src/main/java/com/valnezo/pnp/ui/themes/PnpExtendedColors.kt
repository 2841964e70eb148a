package com.valnezo.pnp.ui.themes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Extra semantic colors for PNP, defaulting to the values in [PnpColors].
 */
@Immutable
data class PnpExtendedColors(
    // Text
    val textStrong: Color = PnpColors.TextStrong,
    val textWeak: Color = PnpColors.TextWeak,
    val textWeaker: Color = PnpColors.TextWeaker,

    // Backgrounds
    val backgroundSecondary: Color = PnpColors.BackgroundSecondary,
    val backgroundTertiary: Color = PnpColors.BackgroundTertiary,
    val backgroundInput: Color = PnpColors.BackgroundInput,

    // Strokes
    val strokeStronger: Color = PnpColors.StrokeStronger,
    val strokeStrong: Color = PnpColors.StrokeStrong,
    val strokeWeak: Color = PnpColors.StrokeWeak,
    val strokeWeaker: Color = PnpColors.StrokeWeaker,

    // Semantic
    val premium: Color = PnpColors.Premium,
    val premiumStrong: Color = PnpColors.PremiumStrong,
    val decoration: Color = PnpColors.Decoration,
    val highlight: Color = PnpColors.Highlight,
    val warning: Color = PnpColors.Warning,
    val darkLayer: Color = PnpColors.DarkLayer,
)
