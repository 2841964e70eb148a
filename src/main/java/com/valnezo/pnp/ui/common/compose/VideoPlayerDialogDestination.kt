/*
 * Registers the video player as a navigation dialog, filling its video, preview image, type, title
 * and autoplay flag from the back stack entry's bundle and navigating up when dismissed. Each
 * argument can come back null when the bundle lacks it.
 */
package com.valnezo.pnp.ui.common.compose

import android.os.Build
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import java.io.Serializable

fun NavGraphBuilder.videoPlayerDialogDestination(scope: AppNavGraphScope) {
    dialog(route = "videoPlayerDialog") {
        // With no bundle or no key, playWhenReady falls back to true, and remember(scope) keeps
        // one onBack lambda across recompositions.
        VideoPlayerDialogScreen(
            videoUrl = it.serializableArg<VideoUrl>("ItemVideo"),
            imageUrl = it.serializableArg<ImageUrl>("ItemPreview"),
            videoType = it.serializableArg<VideoType>("VideoType"),
            title = it.getNavBundle()?.getString("VideoTitle"),
            playWhenReady = it.getNavBundle()?.getBoolean("PlayWhenReady", true) ?: true,
            onBack = remember(scope) { { scope.navController.navigateUp() } },
        )
    }
}

// Reads a serializable argument from the navigation bundle, using the typed API on Android 13+.
private inline fun <reified T : Serializable> NavBackStackEntry.serializableArg(key: String): T? {
    val bundle = getNavBundle() ?: return null
    return if (Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializable(key, T::class.java)
    } else {
        // The untyped lookup with a safe cast gives null, not an exception, when the stored value
        // is another type.
        @Suppress("DEPRECATION")
        bundle.getSerializable(key) as? T
    }
}
