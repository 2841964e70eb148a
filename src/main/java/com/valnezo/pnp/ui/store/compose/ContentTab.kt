package com.valnezo.pnp.ui.store.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Headset
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Movie
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The content tabs of the store, each with the icon of its format (the icons of the matching bottom-bar pages).
 */
enum class ContentTab(val icon: ImageVector) {
    VIDEOS(Icons.Default.Movie),
    CALLS(Icons.Default.Call),
    STORIES(Icons.Default.Headset),
    TALK_TO_SANTA(Icons.Default.Mic),
}
