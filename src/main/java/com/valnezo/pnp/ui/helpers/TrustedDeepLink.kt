package com.valnezo.pnp.ui.helpers

import android.net.Uri
import com.valnezo.pnp.services.createCrashlyticsFacade

private val TRUSTED_WEB_HOSTS = setOf(
    "santaapp.example",
    "www.santaapp.example",
    "rc.santaapp.example",
)

private val WEB_SCHEMES = setOf("https", "http")

private val TRUSTED_CUSTOM_URIS = setOf(
    "pnpsanta://christmas-eve",
)

fun Uri.isTrustedDeepLink(): Boolean {
    // Scheme and host are lowercased before matching, while path, query, port and user info are
    // never checked.
    val s = scheme?.lowercase() ?: return false
    val h = host?.lowercase() ?: return false
    if (s in WEB_SCHEMES) return h in TRUSTED_WEB_HOSTS
    return "$s://$h" in TRUSTED_CUSTOM_URIS
}

fun String?.toTrustedDeepLinkOrNull(source: String): Uri? {
    val trimmed = this?.takeIf { it.isNotBlank() } ?: return null
    return Uri.parse(trimmed).takeIfTrustedDeepLink(source)
}

fun Uri?.takeIfTrustedDeepLink(source: String): Uri? {
    val uri = this ?: return null
    // A URI with neither scheme nor host, such as a bare path, is dropped without logging.
    if (uri.scheme.isNullOrBlank() && uri.host.isNullOrBlank()) return null
    if (uri.isTrustedDeepLink()) return upgradedToHttps(uri)

    val details = "Rejected untrusted deep link from $source: scheme=${uri.scheme} host=${uri.host}"
    timberWarn { "TrustedDeepLink: $details" }
    // runCatching stops a failure inside the crash-reporting facade from turning a rejection into
    // an exception.
    runCatching { createCrashlyticsFacade().log(details) }
    return null
}

private fun upgradedToHttps(uri: Uri): Uri =
    if (uri.scheme.equals("http", ignoreCase = true)) {
        uri.buildUpon().scheme("https").build()
    } else uri

fun Uri.withoutQueryParameter(name: String): Uri {
    val query = encodedQuery ?: return this
    // Keys are decoded before comparing, so "a%20b=1" is removed for name "a b"; every match is
    // removed, and an empty result clears the query to null.
    val retained = query.split('&').filterNot { Uri.decode(it.substringBefore('=')) == name }
    return buildUpon().encodedQuery(retained.joinToString("&").ifEmpty { null }).build()
}
