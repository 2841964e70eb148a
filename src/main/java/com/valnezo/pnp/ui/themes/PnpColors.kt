package com.valnezo.pnp.ui.themes

import androidx.compose.ui.graphics.Color

object PnpColors {
    /**
     * Values are 0xAARRGGBB; the leading FF keeps each color fully opaque, and dropping it would
     * make the color transparent.
     */
    val PnpRed: Color = Color(0xFFD20918)
    val PnpRedDark: Color = Color(0xFFC40004)
    val Blue: Color = Color(0xFF2589E6)
    val Green: Color = Color(0xFF198754)

    val LightGray: Color = Color(0xFFECEDED)
    val DirtyWhite: Color = Color(0xFFF5F5F5)
    val White: Color = Color(0xFFFFFFFF)
    val Black: Color = Color(0xFF000000)
    
    val TextStrong = Color(0xFF020617)
    val TextWeak = Color(0xFF475569)
    val TextWeaker = Color(0xFF94A3B8)
    val Background = Color(0xFFFFFFFF)
    val BackgroundSecondary = Color(0xFFF8FAFC)
    val BackgroundTertiary = Color(0xFFF1F8FF)
    val BackgroundInput = Color(0xFFEBF0F5)
    /**
     * This shares TextWeak's value but is declared separately, so changing one leaves the other
     * unchanged.
     */
    val StrokeStronger = Color(0xFF475569)
    val StrokeStrong = Color(0xFFCBD5E1)
    val StrokeWeak = Color(0xFFE2E8F0)
    val StrokeWeaker = Color(0xFFF1F5F9)
    val Premium = Color(0xFFCAA655)
    val PremiumStrong = Color(0xFFB8913B)
    val Decoration = Color(0xFF007A42)
    val Highlight = Color(0xFF288FCB)
    val Error = Color(0xFFEC0518)
    val Warning = Color(0xFFF97316)

    val DarkLayer = Color(0xFF161B33)
}
