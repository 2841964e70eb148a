/*
 * Adapts an Android Uri to the Deeplink interface, reading its last path segment and query
 * parameters from the Uri on each access.
 */
package com.valnezo.pnp.ui.helpers

import android.net.Uri
import com.valnezo.pnp.Deeplink

class AndroidDeeplink(private val uri: Uri) : Deeplink {
    override val lastPathSegment: String? get() = uri.lastPathSegment
    override fun parameter(key: String): String? = uri.getQueryParameter(key)
}
