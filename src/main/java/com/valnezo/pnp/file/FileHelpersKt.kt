/*
 * Opens the media at a stored location string as a content-resolver input stream by parsing it as
 * a Uri; any exception is logged at debug level and turned into null.
 */
package com.valnezo.pnp.file

import android.content.Context
import android.net.Uri
import com.valnezo.pnp.LocalVideoLocation
import java.io.InputStream
import timber.log.Timber

fun openMediaFileInputStream(
    context: Context,
    location: LocalVideoLocation): InputStream? {
    return try {
        context.contentResolver.openInputStream(Uri.parse(location.value))
    } catch (exception: Exception) {
        Timber.tag(TAG).d(exception, "Could not open ${location.value}")
        null
    }
}

private const val TAG = "FileHelpers"
