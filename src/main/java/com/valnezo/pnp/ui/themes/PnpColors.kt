/*
 * Holds the app's fixed colors as constants in one singleton object, and PnpExtendedColors uses
 * most of them as its default values, so editing a value here also changes those defaults.
 */
package com.valnezo.pnp.ui.themes

import androidx.compose.ui.graphics.Color

object PnpColors {
    /**
     * Each literal is ARGB, and the leading FF alpha makes the color fully opaque.
     */
    val pnpRed: Color = Color(0xFFD20918)
    val pnpRedDark: Color = Color(0xFFC40004)
    val blue: Color = Color(0xFF2589E6)
    val green: Color = Color(0xFF198754)

    val lightGray: Color = Color(0xFFECEDED)
    val dirtyWhite: Color = Color(0xFFF5F5F5)
    val white: Color = Color(0xFFFFFFFF)
    val black: Color = Color(0xFF000000)
    
    val textStrong = Color(0xFF020617)
    val textWeak = Color(0xFF475569)
    val textWeaker = Color(0xFF94A3B8)
    val background = Color(0xFFFFFFFF)
    val backgroundSecondary = Color(0xFFF8FAFC)
    val backgroundTertiary = Color(0xFFF1F8FF)
    val backgroundInput = Color(0xFFEBF0F5)
    /**
     * This shares textWeak's value but is declared separately, so changing one leaves the other
     * unchanged.
     */
    val strokeStronger = Color(0xFF475569)
    val strokeStrong = Color(0xFFCBD5E1)
    val strokeWeak = Color(0xFFE2E8F0)
    val strokeWeaker = Color(0xFFF1F5F9)
    val premium = Color(0xFFCAA655)
    val premiumStrong = Color(0xFFB8913B)
    val decoration = Color(0xFF007A42)
    val highlight = Color(0xFF288FCB)
    /**
     * PnpExtendedColors has no error property, so this color is not among its defaults.
     */
    val error = Color(0xFFEC0518)
    val warning = Color(0xFFF97316)

    val darkLayer = Color(0xFF161B33)
}
