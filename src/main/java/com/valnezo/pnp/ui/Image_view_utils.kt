/*
 * Loads remote images into ImageViews with Picasso, optionally rounding the bottom corners and
 * calling onImageLoaded on success. An ImageUrl fragment is prefixed with the asset host and the
 * ImageUrlEnvironment value from Koin, while a full URL is used as given. When resizing applies,
 * loading waits until the view has a measured width (and height if requested). It then rewrites
 * the address to request a WebP at that size, retrying after each pre-draw until the size is
 * known.
 */
package com.valnezo.pnp.ui

import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.valnezo.pnp.ImageUrl
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import org.koin.core.context.KoinContextHandler
import timber.log.Timber

/**
 * Sets the image view's source to the given url.
 *
 * @param transform If true, rounds bottom corners with [radius]
 */
fun ImageView.setImageUrl(
    url: String,
    transform: Boolean = false,
    onImageLoaded: (() -> Unit)? = null,
    radius: Int = 24,
) {
    // Both branches only log failures; onImageLoaded runs on success alone.
    if (transform) {
        Picasso
            .get()
            .load(url)
            .transform(RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.BOTTOM))
            .into(this, object : Callback {
                override fun onSuccess() {
                    onImageLoaded?.invoke()
                }

                override fun onError(e: Exception) {
                    Timber.w(e, "Error setting image URL: $url")
                }
            })
    } else {
        Picasso.get()
            .load(url)
            .into(this, object : Callback {
                override fun onSuccess() {
                    onImageLoaded?.invoke()
                }

                override fun onError(e: Exception) {
                    Timber.w(e, "Error setting image URL: $url")
                }
            })
    }
}

fun ImageView.setImageUrl(
    url: ImageUrl?,
    withHeight: Boolean = false,
    transform: Boolean = false,
    onImageLoaded: (() -> Unit)? = null,
    resize: Boolean = true,
) {
    when (url) {
        // Null or blank values return early and leave the view's current image in place.
        null -> return

        is ImageUrl.Fragment -> {
            if (url.value.isBlank()) return
            // A fragment is always resized, whatever resize says.
            val completeUrl =
                "https://api-assets.images.example/${KoinContextHandler.get().get<ImageUrlEnvironment>().value}/${url.value}"

            trySettingImageUrl(this, completeUrl, withHeight, transform = transform, onImageLoaded = onImageLoaded)
        }

        is ImageUrl.Full -> {
            if (url.value.isBlank()) return
            if (resize) {
                trySettingImageUrl(this, url.value, withHeight, transform = transform, onImageLoaded = onImageLoaded)
            } else {
                // Without resizing the address loads unchanged at once, with no wait for layout.
                setImageUrl(url.value, transform, onImageLoaded)
            }
        }
    }
}

private fun trySettingImageUrl(
    view: ImageView,
    fullPath: String,
    withHeight: Boolean,
    iteration: Int = 0,
    transform: Boolean = false,
    onImageLoaded: (() -> Unit)? = null,
) {
    // Beyond 100 attempts the error is logged on each try, but retrying still continues.
    if (iteration > 100) {
        Timber.e(IllegalStateException("Too much iterations ($iteration > 10)."), "Error setting resizable image $fullPath on $view.")
    }
    // A zero width means the view has not been measured yet; height is only checked when
    // withHeight is set.
    if (view.width > 0 && (!withHeight || view.height > 0)) {
        val url = resizedWebp(view, fullPath, withHeight)
        view.setImageUrl(url, transform, onImageLoaded)
    } else {
        // Waits for the next pre-draw, then posts so the retry runs after that layout pass, with
        // iteration raised by one.
        OneShotPreDrawListener.add(view) {
            view.post {
                trySettingImageUrl(view, fullPath, withHeight, iteration + 1, transform, onImageLoaded)
            }
        }
    }
}

private fun resizedWebp(
    view: ImageView,
    s: String,
    withHeight: Boolean,
): String = s.resizedWebp(
    height = if (!withHeight) null else view.height,
    width = view.width,
)

fun String.resizedWebp(width: Int, height: Int?): String =
    this.withWidthAndHeight(width, height).asWebp()


/**
 * Inserts a "resize/<width>x<height?>/1x" segment after the first four "/"-separated parts of the url.
 */
private fun String.withWidthAndHeight(
    width: Int,
    height: Int?
): String {
    val path = this.split("/")
    return (path.take(4) + "resize/${width}x${height ?: ""}/1x" + path.drop(4))
        .joinToString("/")
}

// Replaces the last extension with "webp".
private fun String.asWebp() =
    (this.split(".").dropLast(1) + "webp")
        .joinToString(".")
