package com.valnezo.pnp.upload

import com.valnezo.pnp.MediaFileType
import java.io.File

/**
 * The body of a successful reply arrives through onSuccess as a String, and nothing is returned.
 */
interface UploadFileHttpAsync {
    suspend operator fun invoke(
        localFile: File,
        type: MediaFileType,
        onSuccess: (String) -> Unit,
    )
}
