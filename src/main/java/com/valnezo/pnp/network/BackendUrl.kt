package com.valnezo.pnp.network

/**
 * A fixed address of the backend's files (feeds and their media) as the backend setting wants it:
 * with the system property pnp.api.baseUrl (scheme, host and port) set, its path is asked of that
 * host; otherwise the address stays. Example: "https://media.example/a/b.json" with the setting
 * "http://127.0.0.1:8080" gives "http://127.0.0.1:8080/a/b.json".
 */
fun backendUrl(fixedUrl: String): String =
    System.getProperty("pnp.api.baseUrl")?.let { it + "/" + fixedUrl.substringAfter("://").substringAfter('/', "") }
        ?: fixedUrl
