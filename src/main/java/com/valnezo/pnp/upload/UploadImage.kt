/*
 * Declares a suspending operation that uploads a file and returns the uploaded file or a user
 * error.
 */
package com.valnezo.pnp.upload

import com.natpryce.Result
import com.valnezo.pnp.UploadedFile
import com.valnezo.pnp.data.UserError
import java.io.File

interface UploadImage {
    suspend operator fun invoke(file: File): Result<UploadedFile, UserError>
}
