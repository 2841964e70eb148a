package com.valnezo.pnp.upload

import com.valnezo.pnp.MediaFileType
import java.io.File

/**
 * Suspends until the upload ends and returns a String, or null when the upload failed.
 */
interface UploadFileHttp {
    suspend operator fun invoke(
        localFile: File,
        type: MediaFileType,
    ): String?
}
