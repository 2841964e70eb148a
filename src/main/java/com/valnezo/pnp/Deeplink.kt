package com.valnezo.pnp

interface Deeplink {
    // last path segment of the url, null when the url has no path
    val lastPathSegment: String?

    /**
     * Null when the url has no such query parameter.
     */
    fun parameter(name: String): String?
}
