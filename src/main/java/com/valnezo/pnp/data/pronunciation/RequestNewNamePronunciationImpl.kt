/*
 * Uploads a recorded file as MP3 and then submits a pronunciation request that carries the
 * uploaded file's id. The work runs in a new IO-dispatcher scope, so invoke returns at once and
 * the caller never learns whether either step succeeded.
 */
package com.valnezo.pnp.data.pronunciation

import com.valnezo.pnp.FileId
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.upload.UploadFileHttp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class RequestNewNamePronunciationImpl(
    private val uploadFileHttp: UploadFileHttp,
    private val submitPronunciationRequest: SubmitNewNamePronunciationRequest,
) : RequestNewNamePronunciation {
    override suspend operator fun invoke(name: RecipientName, file: File, locale: String?) {
        // Upload and submit in the background without waiting for completion.
        CoroutineScope(Dispatchers.IO).launch {
            val fileId = uploadFileHttp(
                file,
                MediaFileType.MP3,
            )?.let {
                // optInt gives 0 when the upload response has no numeric "id", so a FileId of 0
                // goes on to be submitted.
                FileId(
                    JSONObject(it).optInt("id")
                )
            }

            // A null upload response stops the job before anything is submitted, and the submit
            // result is not checked.
            if (fileId == null) return@launch

            submitPronunciationRequest(name, fileId, locale)
        }
    }
}
