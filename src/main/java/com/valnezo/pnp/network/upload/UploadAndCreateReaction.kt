/*
 * Uploads chunked data as MP4, then creates a reaction that ties the uploaded file's id to the
 * given perso. Pending progress passes through, and Done carries either the reaction result or the
 * upload failure.
 */
package com.valnezo.pnp.network.upload

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.FileChunk
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.ProgressCallResult
import com.valnezo.pnp.upload.CreateReaction
import com.valnezo.pnp.upload.UploadFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UploadAndCreateReaction(
    private val uploadFile: UploadFile,
    private val createReaction: CreateReaction
) {
    /**
     * The count is handed to uploadFile with the chunks. Because map's transform is suspending,
     * createReaction runs only when a Done event is collected.
     */
    suspend operator fun invoke(perso: PersoId, sequence: Sequence<FileChunk>, count: Int): Flow<ProgressCallResult<Unit>> {
        return uploadFile(sequence, MediaFileType.MP4, count).map {
            // On Success, the inner it is the upload result, and its id feeds createReaction. On
            // Failure, that failure is emitted unchanged.
            when(it){
                is ProgressCallResult.Pending -> ProgressCallResult.Pending(it.progress)
                is ProgressCallResult.Done -> ProgressCallResult.Done(
                    when(val it = it.result){
                        is Success -> createReaction(perso, it.value.id)
                        is Failure -> it
                    }
                    )
            }

        }
    }
}
