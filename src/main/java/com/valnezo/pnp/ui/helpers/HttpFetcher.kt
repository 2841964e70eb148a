/*
 * Runs blocking OkHttp GET requests on the IO dispatcher and wraps the outcome in a Result.
 * Non-2xx statuses, null bodies and thrown exceptions become failures instead of being thrown to
 * the caller.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpFetcher(private val client: OkHttpClient) {
    suspend fun fetchString(url: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            // The use block closes the response, and its body with it, on every path.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // A null body gives an "Empty response body" failure, while an empty string
                    // still succeeds.
                    response.body?.string()?.let { Result.success(it) }
                        ?: Result.failure(Exception("Empty response body"))
                } else {
                    Result.failure(Exception("HTTP ${response.code}: ${response.message}"))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
