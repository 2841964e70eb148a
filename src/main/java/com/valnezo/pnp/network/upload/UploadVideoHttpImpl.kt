/*
 * Uploads a media stream to the API as a single chunked POST and returns OkHttp's Response. invoke
 * collects the auth, language, platform, version and install-id headers. It then wraps the stream
 * in InputStreamRequestBody and runs the call synchronously on a new client. Any exception along
 * the way becomes a built 500 response rather than being thrown.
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
import com.valnezo.pnp.upload.UploadVideoHttp
import java.io.InputStream
import java.util.HashMap
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.Source
import okio.source

class UploadVideoHttpImpl(
    private val readTokens: ReadTokens,
    private val localeManager: LocaleManager,
    private val clientPlatform: ClientPlatform,
    private val clientVersion: ClientVersion,
    private val installId: GetInstallId,
    private val networkConfiguration: NetworkConfiguration,
) : UploadVideoHttp {


    /**
     * Streams an InputStream as a request body without buffering it. writeTo reads the stream to
     * its end, so the body can be written only once.
     */
    class InputStreamRequestBody(
        private val contentType: MediaType,
        private val inputStream: InputStream
    ) : RequestBody() {

        override fun contentType(): MediaType? = contentType

        /**
         * available() is only an estimate of what the stream holds, so the length is reported as
         * -1, which OkHttp treats as an unknown length and sends the body chunked.
         */
        override fun contentLength(): Long = -1L

        override fun writeTo(sink: BufferedSink) {
            var source: Source? = null
            try {
                source = inputStream.source()
                sink.writeAll(source)
            } finally {
                // Closing the okio source also closes the wrapped InputStream, and the finally
                // block does this even when writeAll fails.
                source?.closeQuietly()
            }
        }
    }

    override suspend operator fun invoke(inputStream: InputStream, type: MediaFileType): Response {
        try {
            val client = OkHttpClient()
            val headerMap = HashMap<String, String>()
            // The bearer header is sent only when the state is logged in and the token is
            // non-empty. Any other state uploads without authorization.
            when (val authState = readTokens.invoke()) {
                is AuthState.LoggedIn -> {
                    if (authState.tokens.token.value.isNotEmpty()) {
                        headerMap["authorization"] = "Bearer ${authState.tokens.token.value}"
                    }
                }

                else -> {}
            }
            headerMap["content-type"] = "application/octet-stream"
            headerMap["accept-language"] = localeManager.getLanguage()
            headerMap["x-pnp-client-platform"] = clientPlatform()
            headerMap["x-pnp-client-version"] = clientVersion()
            // The install id falls back to a fixed placeholder when it cannot be read, so this
            // header is always set.
            headerMap["x-pnp-device-install-id"] = runBlocking { installId() }

            val requestBody = InputStreamRequestBody(
                "application/octet-stream".toMediaType(),
                inputStream
            )

            // ext is the enum constant's name in lowercase, so a constant named MP4 would send
            // ext=mp4.
            val request: Request = Request.Builder()
                .url("${networkConfiguration.apiUrl}/api/5.0/user-files?ext=${type.name.lowercase()}")
                .headers(headerMap.toHeaders())
                .post(requestBody)
                .build()

            // execute blocks until the response headers arrive. The caller owns the returned
            // Response and must close it.
            return client.newCall(request).execute()
        } catch (e: Exception) {
            // The localhost request exists only because Response.Builder requires one.
            return Response.Builder()
                .request(Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("Internal Server Error : $e")
                .build()
        }
    }
}
