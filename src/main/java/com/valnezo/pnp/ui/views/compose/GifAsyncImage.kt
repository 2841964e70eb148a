/*
 * Draws a drawable resource, stretched to fill the modifier's bounds, through a drawable painter,
 * which also runs the animation of animatable drawables.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun GifAsyncImage(
        modifier: Modifier,
        @DrawableRes drawableRes: Int
) {
    // FillBounds ignores the drawable's aspect ratio, so the modifier sets the shape.
    Image(
        painter = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, drawableRes)),
        contentDescription = "Loading animation",
        modifier = modifier,
        contentScale =  ContentScale.FillBounds
    )
}
