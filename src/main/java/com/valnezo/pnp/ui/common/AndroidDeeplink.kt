/*
 * Adapts an Android Uri to the Deeplink interface, taking the last path segment and query
 * parameters from the Uri.
 */
package com.valnezo.pnp.ui.common

import android.net.Uri
import com.valnezo.pnp.Deeplink

class AndroidDeeplink(private val uri: Uri) : Deeplink {
    override val lastPathSegment: String?
        get() = uri.lastPathSegment
    override fun parameter(key: String): String? {
        return uri.getQueryParameter(key)
    }
}
