/*
 * Loads remote images into an ImageView through Coil, with optional rounded corners. For resized
 * loads it first waits until the view has a measured size. It then rewrites the path with a resize
 * segment sized to the view and changes the extension to webp. The public ImageUrl overload
 * chooses between this resizing path and a direct load. The String overload builds and enqueues
 * the actual request.
 */
package com.valnezo.pnp.ui

import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.target
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.valnezo.pnp.ImageUrl
import timber.log.Timber

/**
 * Replaces whatever follows the last dot, so "a/b.jpg" becomes "a/b.webp"; earlier dots, such as
 * those in a host name, are kept.
 */
private fun String.asWebp(): String {
    return this.split(".").dropLast(1).plus("webp").joinToString(".")
}

/**
 * Reads the view's current pixel width; height is passed only when withHeight is set, otherwise
 * the resize segment leaves it empty.
 */
private fun ImageView.resizedWebp(fullPath: String, withHeight: Boolean): String {
    return fullPath.resizedWebp(width, height.takeIf { withHeight })
}

fun ImageView.setImageUrl(
    url: String,
    transform: Boolean = false,
    onImageLoaded: (() -> Unit)? = null,
    radius: Int = 24,
) {
    // Blank URLs start no request, so onImageLoaded is not called.
    if (url.isEmpty() || url.isBlank()) return
    val imageLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(url).target(this).apply {
        if (transform) {
            transformations(RoundedCornersTransformation(radius.toFloat()))
        }
    }.listener(object : ImageRequest.Listener {
        // The callback runs only on success; failures are just logged with the URL.
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            onImageLoaded?.invoke()
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
            Timber.w("Error setting image URL: $url")
        }
    }).build()
    // Enqueueing is asynchronous, so this returns before the image is loaded.
    imageLoader.enqueue(request)
}

private fun ImageView.trySettingImageUrl(
    fullPath: String,
    withHeight: Boolean,
    iteration: Int = 0,
    transform: Boolean = false,
    onImageLoaded: (() -> Unit)? = null,
) {
    if (iteration > 100) {
        Timber.e(
            IllegalStateException("Too much iterations ($iteration > 10)."),
            "Error setting resizable image $fullPath on $this.",
        )
    }

    // Until layout gives a positive width, and a positive height when needed, loading is deferred:
    // the pre-draw listener fires once, then post retries after that pass so the size is read
    // again, with iteration raised by one.
    if (width <= 0 || withHeight && height <= 0) {
        OneShotPreDrawListener.add(this) {
            post {
                trySettingImageUrl(fullPath, withHeight, iteration + 1, transform, onImageLoaded)
            }
        }
    } else {
        setImageUrl(resizedWebp(fullPath, withHeight), transform, onImageLoaded)
    }
}

// Inserts the resize segment after the first four path parts.
private fun String.withWidthAndHeight(width: Int, height: Int?): String {
    val parts = this.split("/")
    val resizeString = "resize/${width}x${height ?: ""}/1x"

    return (parts.take(4) + resizeString + parts.drop(4)).joinToString("/")
}

/**
 * With height 200 the example yields ".../a/resize/300x200/1x/b/c.webp".
 */
fun String.resizedWebp(width: Int, height: Int?): String {
    return withWidthAndHeight(width, height).asWebp()
}

fun ImageView.setImageUrl(
    url: ImageUrl?,
    withHeight: Boolean = false,
    transform: Boolean = false,
    onImageLoaded: (() -> Unit)? = null,
    resize: Boolean = true,
) {
    if (url == null || url.value.isEmpty() || url.value.isBlank()) return
    if (!url.value.isBlank()) {
        // Without resize, the raw value is loaded unchanged and keeps its original extension.
        if (resize) {
            trySettingImageUrl(url.value, withHeight, transform = transform, onImageLoaded = onImageLoaded)
        } else {
            setImageUrl(url.value, transform, onImageLoaded)
        }
    }
}
