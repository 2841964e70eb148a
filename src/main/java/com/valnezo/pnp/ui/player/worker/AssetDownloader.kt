package com.valnezo.pnp.ui.player.worker

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the assets of a render (media, svg, image-sequence frames) to local files through a
 * [Transport], OkHttp unless a caller hands in another one.
 */
class AssetDownloader(private val transport: Transport) {

    /** Fetches a url into a file and answers the HTTP code, or -1 when no response came back. */
    fun interface Transport {
        suspend fun fetch(url: String, file: File): Int
    }

    /** Saves [url] into [file]; a failed download leaves no file and throws [AssetDownloadException]. */
    suspend fun download(url: String, file: File) {
        val code = transport.fetch(url, file)
        if (code !in 200..299) {
            file.delete()
            throw AssetDownloadException(url, code)
        }
    }

    /** As [download], answering false instead of throwing (a frame that does not exist remotely). */
    suspend fun downloadTo(url: String, file: File): Boolean = try {
        download(url, file)
        true
    } catch (e: AssetDownloadException) {
        false
    }

    companion object {
        fun okHttpTransport(client: OkHttpClient = OkHttpClient()) = Transport { url, file ->
            withContext(Dispatchers.IO) {
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (response.isSuccessful) {
                            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                        }
                        response.code
                    }
                } catch (e: IOException) {
                    -1
                }
            }
        }
    }
}
