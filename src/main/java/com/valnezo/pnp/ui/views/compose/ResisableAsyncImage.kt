/*
 * Shows a remote image that fills its box, and for URLs containing "api-assets" requests a copy
 * resized to the box's pixel size through resizedWebp. The measured size moves from onSizeChanged
 * into remembered state, which recomposes and rebuilds the URL.
 */
package com.valnezo.pnp.ui.views.compose

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.ui.resizedWebp

@Composable
fun ResizableAsyncImage(
    url: String?,
    modifier: Modifier = Modifier,
    resizeHeight: Boolean = false,
    scale: ContentScale = ContentScale.Crop,
    context: Context,
) {
    // Stays zero until the first layout pass; each size change triggers recomposition.
    var componentSize by remember {
        mutableStateOf(IntSize.Zero)
    }

    if (url == null) return

    // Only resize URLs that actually contain "api-assets"
    val containsApiAssets = url.contains("api-assets")

    val finalUrl = if (containsApiAssets) {
        // Keyed on size and url, so the resized URL is rebuilt only when either changes.
        remember(componentSize, url) {
            // Example: a 300x0 box with resizeHeight false is ready and requests width 300 with no
            // height; with resizeHeight true it waits.
            val ready = componentSize.width > 0 && (!resizeHeight || componentSize.height > 0)
            if (ready) {
                url.resizedWebp(
                    width = componentSize.width,
                    height = if (resizeHeight) componentSize.height else null
                )
            } else {
                url // Load the original until sizing is ready
            }
        }
    } else {
        url // Doesn't contain "api-assets", load as is
    }

    Box(
        modifier = modifier
            .onSizeChanged { size ->
                componentSize = size
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Crossfade fades each newly loaded image in.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(finalUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = scale
        )
    }
}
