package com.valnezo.pnp

interface Deeplink {
    // last path segment of the url
    val lastPathSegment: String

    /**
     * The return type is non-null, so implementations decide what an absent parameter yields.
     */
    fun parameter(name: String): String
}
