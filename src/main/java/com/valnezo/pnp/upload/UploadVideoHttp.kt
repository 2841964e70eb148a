/*
 * Uploads a video stream of one media type, returning the OkHttp Response.
 */
package com.valnezo.pnp.upload

import com.valnezo.pnp.MediaFileType
import java.io.InputStream
import okhttp3.Response

interface UploadVideoHttp {
    suspend operator fun invoke(inputStream: InputStream, type: MediaFileType): Response
}
