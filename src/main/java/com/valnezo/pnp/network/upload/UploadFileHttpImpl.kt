/*
 * Uploads a local file to the API's user-files endpoint as a POST and returns the response body
 * text, or null when the upload does not succeed. The headers, URL and body are built the same way
 * as in the callback-based upload. The call runs with OkHttp's blocking `execute`, so the caller
 * waits for the whole round trip.
 */
package com.valnezo.pnp.network.upload

import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.data.auth.AuthState
import com.valnezo.pnp.data.auth.ReadTokens
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.network.ClientPlatform
import com.valnezo.pnp.network.ClientVersion
import com.valnezo.pnp.network.NetworkConfiguration
import com.valnezo.pnp.notifications.GetInstallId
import com.valnezo.pnp.upload.UploadFileHttp
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class UploadFileHttpImpl(
    private val readTokens: ReadTokens,
    private val localeManager: LocaleManager,
    private val clientPlatform: ClientPlatform,
    private val clientVersion: ClientVersion,
    private val installId: GetInstallId,
    private val networkConfiguration: NetworkConfiguration,
) : UploadFileHttp {
    /**
     * Returns the body string for a successful status; it returns null for a non-successful status
     * or for any exception thrown along the way.
     */
    override suspend fun invoke(file: File, type: MediaFileType): String? {
        try {
            val client = OkHttpClient()

            val headers = hashMapOf<String, String>()
            val auth = readTokens.invoke()
            if (auth is AuthState.LoggedIn) {
                if (auth.tokens.token.value.isNotEmpty()) {
                    headers["authorization"] = "Bearer ${auth.tokens.token.value}"
                }
            }

            headers["content-type"] = "application/octet-stream"

            headers["accept-language"] = localeManager.getLanguage()

            headers["x-pnp-client-platform"] = clientPlatform()
            headers["x-pnp-client-version"] = clientVersion()
            // `runBlocking` waits here for the install id before the request is built.
            headers["x-pnp-device-install-id"] = runBlocking { installId.invoke() }

            val mediaType = "image/JPEG".toMediaType()
            val fileRequest = file.asRequestBody(mediaType)
            val req = Request.Builder()
                .url(
                    "${networkConfiguration.apiUrl}/api/5.0/user-files?ext=${
                        type.name.lowercase(
                            Locale.ROOT
                        )
                    }"
                )
                .headers(headers.toHeaders())
                .post(fileRequest)
                .build()

            // `execute` blocks the current thread until the server responds or the call fails; a
            // failure throws and lands in the catch below.
            val result = client.newCall(req).execute()
            // Priority 4 is INFO
            if (Timber.isLoggable(4, null)) {
                Timber.rawLog(4, null, null, "DEBUG - uploading the file $file with result: $result")
            }
            // Only a successful status returns the body; any other status closes the response and
            // falls through to the final null.
            if (result.isSuccessful) {
                return result.body!!.string()
            }
            result.close()
        } catch (ex: Exception) {
            // Exceptions from building the request, from the network call, or from reading the
            // body are all logged and turned into a null result.
            if (Timber.isLoggable(4, null)) {
                Timber.rawLog(4, null, null, "DEBUG - uploading the file $file with error: $ex")
            }
        }
        return null
    }
}
