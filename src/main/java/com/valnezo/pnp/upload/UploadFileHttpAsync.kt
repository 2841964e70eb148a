package com.valnezo.pnp.upload

import com.valnezo.pnp.MediaFileType
import java.io.File

/**
 * Progress arrives through the callback as String values, and nothing is returned.
 */
interface UploadFileHttpAsync {
    suspend operator fun invoke(
        localFile: File,
        type: MediaFileType,
        progressUpdate: (String) -> Unit,
    )
}
