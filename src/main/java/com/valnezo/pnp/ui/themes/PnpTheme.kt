package com.valnezo.pnp.ui.themes

import androidx.annotation.AttrRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.valnezo.pnp.ui.helpers.colorFromAttribute

/**
 * The extended colors of the current [PnpTheme]; outside one they are the [PnpExtendedColors] defaults.
 */
val LocalPnpExtendedColors = staticCompositionLocalOf { PnpExtendedColors() }

/**
 * The app's Material 3 theme in [PnpColors], with [PnpExtendedColors] provided to the content.
 */
@Composable
fun PnpTheme(content: @Composable () -> Unit) {
    val colorScheme = lightColorScheme(
        primary = PnpColors.pnpRed,
        onPrimary = PnpColors.white,
        secondary = PnpColors.highlight,
        onSecondary = PnpColors.white,
        background = PnpColors.background,
        onBackground = PnpColors.textStrong,
        surface = PnpColors.background,
        onSurface = PnpColors.textStrong,
        surfaceVariant = PnpColors.backgroundInput,
        onSurfaceVariant = PnpColors.textWeak,
        outline = PnpColors.strokeStrong,
        outlineVariant = PnpColors.strokeWeak,
        error = PnpColors.error,
        onError = PnpColors.white,
    )
    CompositionLocalProvider(LocalPnpExtendedColors provides PnpExtendedColors()) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/**
 * The color that the current context's theme gives to [attr] (for example R.attr.colorPrimary).
 */
@Composable
fun getColorFromAttribute(@AttrRes attr: Int): Color = Color(LocalContext.current.colorFromAttribute(attr))

@Composable
@JvmName("getColorFromAttributeOf")
fun Int.getColorFromAttribute(): Color = getColorFromAttribute(this)
