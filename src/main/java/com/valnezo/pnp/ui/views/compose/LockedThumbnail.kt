/*
 * Draws a locked-content thumbnail as three layers stacked in one centered Box: the cropped image,
 * a dark scrim and a white lock icon.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * The thumbnail at [url] dimmed, with a lock icon of [iconSize] in its center: content that is not available yet.
 */
@Composable
fun LockedThumbnail(url: String?, modifier: Modifier = Modifier, iconSize: Dp = 24.dp) {
    // The caller's modifier sizes the Box, and the image and scrim fill it; only the icon keeps
    // its own size.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Black at 0.4 alpha leaves the image at 60% of its brightness, so a white pixel shows as
        // about 153 of 255.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
        Icon(Icons.Filled.Lock, contentDescription = null, tint = Color.White, modifier = Modifier.size(iconSize))
    }
}
