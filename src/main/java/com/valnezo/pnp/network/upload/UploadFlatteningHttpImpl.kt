/*
 * Uploads a local file as a raw octet-stream POST to a flattening upload endpoint, with auth,
 * locale and client identity headers. The injected OkHttp client is rebuilt once at construction
 * with logging, a retry interceptor and timeouts. invoke checks the file, collects the headers,
 * picks the path by whether an asset key is given, and runs the call. A missing file and
 * exceptions thrown by the call come back as built Response objects with code 400 or 500, so
 * callers must check the code. RetryInterceptor repeats attempts that get server errors, 408 or
 * 429.
 */
package com.valnezo.pnp.network.upload

import com.valnezo.pnp.data.auth.AuthState
import com.valnezo.pnp.data.auth.ReadTokens
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.flattening.RENDER_STATS_HEADER
import com.valnezo.pnp.network.ClientPlatform
import com.valnezo.pnp.network.ClientVersion
import com.valnezo.pnp.network.NetworkConfiguration
import com.valnezo.pnp.notifications.GetInstallId
import com.valnezo.pnp.upload.UploadFlatteningHttp
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.slf4j.LoggerFactory

class UploadFlatteningHttpImpl(
    private val readTokens: ReadTokens,
    private val localeManager: LocaleManager,
    private val clientPlatform: ClientPlatform,
    private val clientVersion: ClientVersion,
    private val installId: GetInstallId,
    private val networkConfiguration: NetworkConfiguration,
    baseClient: OkHttpClient
) : UploadFlatteningHttp {

    private val logger = LoggerFactory.getLogger(this::class.java)

    /**
     * Debug configurations log full request and response bodies; otherwise HTTP logging is off.
     */
    private val httpLogLevel = when {
        networkConfiguration.isDebug -> HttpLoggingInterceptor.Level.BODY
        else -> HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Logging is added before retry, so it wraps the retry interceptor and logs one request and
     * the final response rather than each attempt. The 60-second call timeout covers all attempts
     * together, so three attempts cannot each use the full 30-second read timeout.
     */
    private val client = baseClient.newBuilder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(httpLogLevel))
        .addInterceptor(RetryInterceptor(3))
        .callTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    override suspend fun invoke(
        file: File,
        id: String,
        assetKey: String?,
        renderStats: String?,
    ): Response {
        // No network call is made here; the localhost request only satisfies Response.Builder,
        // which needs a request.
        if (!file.exists() || !file.canRead()) {
            return Response.Builder()
                .request(Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1)
                .code(400)
                .message("File does not exist or cannot be read")
                .body("".toResponseBody())
                .build()
        }

        // Insertion order is kept, so the headers are added to the builder in the order assigned
        // below.
        val headers = LinkedHashMap<String, String>()
        val tokenState = readTokens()
        // Authorization is sent only for a logged-in state with a non-empty token; otherwise the
        // upload goes out without it.
        if (tokenState is AuthState.LoggedIn) {
            if (tokenState.tokens.token.value.isNotEmpty()) {
                headers["Authorization"] = "Bearer ${tokenState.tokens.token.value}"
            }
        }
        headers["Content-Type"] = "application/octet-stream"
        headers["Accept-Language"] = localeManager.getLanguage()
        headers["X-PNP-Client-Platform"] = clientPlatform()
        headers["X-PNP-Client-Version"] = clientVersion()
        headers["X-PNP-Device-Install-Id"] = installId()

        if (renderStats != null) {
            headers[RENDER_STATS_HEADER] = renderStats
        }

        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())

        // For example, id "abc" with assetKey "k1" gives flattenings/abc/ultra-low-cost/upload/k1,
        // and a null key drops the last segment.
        val endpoint = if (assetKey != null) {
            "flattenings/$id/ultra-low-cost/upload/$assetKey"
        } else {
            "flattenings/$id/ultra-low-cost/upload"
        }

        val headersBuilder = Headers.Builder()
        for ((name, value) in headers) {
            headersBuilder.add(name, value)
        }

        val requestBuilder = Request.Builder()
            .url("${networkConfiguration.apiUrl}/api/5.0/$endpoint")
            .headers(headersBuilder.build())
            .post(requestBody)

        val request = requestBuilder.build()

        return try {
            val response = client.newCall(request).execute()
            // Non-2xx responses are still returned as they are, after a warning.
            if (!response.isSuccessful) {
                logger.warn("Upload failed: ${response.code} - ${response.message}")
            }
            response
        } catch (e: Exception) {
            logger.info("Upload error occurred: ${e.message}")
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("Upload failed: ${e.message}")
                .body("".toResponseBody())
                .build()
        }
    }

    /**
     * maxRetries counts total attempts, not extra ones: with 3, the request is sent at most three
     * times, with no delay between attempts.
     */
    class RetryInterceptor(private val maxRetries: Int) : Interceptor {
        private val logger = LoggerFactory.getLogger(this::class.java)

        override fun intercept(chain: Interceptor.Chain): Response {
            var lastException: IOException? = null

            for (attempt in 1..maxRetries) {
                try {
                    val response = chain.proceed(chain.request())

                    // The last attempt's response is returned even when it is retryable, so the
                    // caller sees the real status, such as 503.
                    if (!isRetryable(response) || attempt == maxRetries) {
                        return response
                    }

                    logger.info("Retry attempt $attempt got HTTP ${response.code}")
                    // The discarded response is closed to release its connection before the next
                    // attempt.
                    response.close()
                } catch (e: IOException) {
                    lastException = e
                    logger.info("Retry attempt $attempt failed: ${e.message}")
                }
            }

            // Reached only when every attempt threw IOException; with maxRetries 0 the loop never
            // runs and the message is "Unknown network error".
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message(lastException?.message ?: "Unknown network error")
                .body("".toResponseBody())
                .build()
        }

        /**
         * For example, 404 is returned at once, while 502, 408 and 429 are tried again.
         */
        private fun isRetryable(response: Response): Boolean {
            return when {
                response.code >= 500 -> true
                response.code == 408 -> true
                response.code == 429 -> true
                else -> false
            }
        }
    }
}
