package com.valnezo.pnp.ui.main

/**
 * Returns the last path segment of an email-confirmation URI path, or `null` if [path] is missing
 * or the segment before the last one is not `email-confirmation`. Empty segments (extra slashes)
 * are ignored.
 */
fun emailConfirmationToken(path: String?): String? {
    val segments = path?.split('/')?.filter { it.isNotEmpty() } ?: return null
    val token = segments.lastOrNull()
    // "/email-confirmation/abc/" gives "abc". A single segment gives null because index -1 has no
    // element.
    return token?.takeIf { segments.getOrNull(segments.size - 2) == "email-confirmation" }
}
