/*
 * Suspending call that uploads a flattening file by id and returns the OkHttp Response.
 */
package com.valnezo.pnp.upload

import java.io.File
import okhttp3.Response

interface UploadFlatteningHttp {
    suspend operator fun invoke(
        file: File,
        id: String,
        assetKey: String? = null,
        renderStats: String? = null,
    ): Response
}
