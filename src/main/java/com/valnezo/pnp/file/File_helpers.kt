/*
 * Opens a read stream on the content URI stored in a LocalVideoLocation's value; the caller must
 * close it, and a null stream throws.
 */
package com.valnezo.pnp.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.valnezo.pnp.LocalVideoLocation
import java.io.InputStream

fun MediaFileInputStream(context: Context, location: LocalVideoLocation): InputStream {
    val contentResolver: ContentResolver = context.contentResolver
    return contentResolver.openInputStream(Uri.parse(location.value))!!
}
