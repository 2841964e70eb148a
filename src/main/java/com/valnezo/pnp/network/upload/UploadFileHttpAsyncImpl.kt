/*
 * Uploads a local file to the API's user-files endpoint as a POST without waiting for the reply,
 * and hands the response body text to a callback. The request headers come from the sign-in state,
 * the current language, the client platform and version, and the device install id. The upload
 * runs as an OkHttp call in the background, and its success and failure arrive through that call's
 * `Callback`. Failures are only logged at priority 4, so the caller gets no failure signal.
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
import com.valnezo.pnp.upload.UploadFileHttpAsync
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import timber.log.Timber

class UploadFileHttpAsyncImpl(
    private val readTokens: ReadTokens,
    private val localeManager: LocaleManager,
    private val clientPlatform: ClientPlatform,
    private val clientVersion: ClientVersion,
    private val installId: GetInstallId,
    private val networkConfiguration: NetworkConfiguration,
) : UploadFileHttpAsync {
    /**
     * Returns as soon as the call is queued, not when the upload finishes; `onSuccess` runs later,
     * and only for a successful HTTP status.
     */
    override suspend fun invoke(file: File, type: MediaFileType, onSuccess: (String) -> Unit) {
        try {
            val client = OkHttpClient()

            val headers = hashMapOf<String, String>()
            val auth = readTokens.invoke()
            // The bearer header is added only when the user is logged in with a non-empty token;
            // otherwise the request is sent without authorization.
            if (auth is AuthState.LoggedIn) {
                if (auth.tokens.token.value.isNotEmpty()) {
                    headers["authorization"] = "Bearer ${auth.tokens.token.value}"
                }
            }

            headers["content-type"] = "application/octet-stream"

            headers["accept-language"] = localeManager.getLanguage()

            headers["x-pnp-client-platform"] = clientPlatform()
            headers["x-pnp-client-version"] = clientVersion()
            // `runBlocking` holds this thread until the install id is available, so the header is
            // always set before the request is built.
            headers["x-pnp-device-install-id"] = runBlocking { installId.invoke() }

            val mediaType = "image/JPEG".toMediaType()
            val fileRequest = file.asRequestBody(mediaType)
            // Lowercasing with `Locale.ROOT` keeps the extension independent of the device locale;
            // for example, a type named PNG gives `?ext=png`.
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

            // `enqueue` hands the call to OkHttp's dispatcher threads, so both callbacks, and
            // therefore `onSuccess`, run off the caller's coroutine.
            client.newCall(req).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Priority 4 is INFO
                    if (Timber.isLoggable(4, null)) {
                        Timber.rawLog(4, null, null, "DEBUG - uploading the file $file with error: $e")
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (Timber.isLoggable(4, null)) {
                        Timber.rawLog(4, null, null, "DEBUG - uploading the file $file with result: $response")
                    }
                    // `use` closes the response on every path; a non-successful status is logged
                    // above and then dropped without calling `onSuccess`.
                    response.use {
                        if (it.isSuccessful) {
                            onSuccess(it.body!!.string())
                        }
                    }
                }

            })
        } catch (ex: Exception) {
            // This catch covers only errors thrown while the headers and request are built and
            // queued; network errors arrive in `onFailure` instead.
            if (Timber.isLoggable(4, null)) {
                Timber.rawLog(4, null, null, "DEBUG - uploading the file $file with error: $ex")
            }
        }

    }
}
