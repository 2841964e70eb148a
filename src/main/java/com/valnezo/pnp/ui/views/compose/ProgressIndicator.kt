/*
 * Shows a spinning, tinted image as a loading indicator. An infinite transition drives an angle
 * from 0 to 360 degrees, and the image is redrawn rotated by that angle on each frame. The SrcIn
 * tint keeps only the drawable's shape and fills it with the chosen colour.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * The rotation is appended after the caller's modifier and only changes drawing, so the layout
 * size stays whatever the caller set.
 */
@Composable
fun ProgressIndicator(
    painter: Painter = painterResource(R.drawable.ic_snowflake),
    modifier: Modifier = Modifier,
    durationMillis: Int = 2000,
    // Null tints with the theme's colorAccent attribute
    color: Color? = null
) {
    // Animation for rotation
    val infiniteTransition = rememberInfiniteTransition()
    // LinearEasing keeps the speed constant: the default 2000 ms gives 180 degrees per second. On
    // restart the angle jumps from 360 back to 0, which looks the same, so the spin appears
    // seamless.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing)
        )
    )

    // Image configuration
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.rotate(rotation),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(
            color ?: getColorFromAttribute(R.attr.colorAccent),
            BlendMode.SrcIn
        )
    )
}

/**
 * No color is passed, so the tint comes from getColorFromAttribute(R.attr.colorAccent).
 */
@Preview(showBackground = true)
@Composable
fun RotatingDrawablePreview() {
    MaterialTheme {
        // Example usage
        ProgressIndicator(durationMillis = 2000)
    }
}
