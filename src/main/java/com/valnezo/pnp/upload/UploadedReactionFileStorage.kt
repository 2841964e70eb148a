package com.valnezo.pnp.upload

import com.valnezo.pnp.FileId
import java.util.UUID

/**
 * Maps upload worker id to uploaded file id.
 */
interface UploadedReactionFileStorage {
    /**
     * Save the mapping between the uploaded reaction's file id and the work
     * that uploaded it.
     */
    fun save(workId: UUID, fileId: FileId)

    /**
     * Get last uploaded reaction file id for this work.
     *
     * @return `null` if there is no linked upload record.
     */
    fun get(workId: UUID): FileId?

    /**
     * Remove the mapping entry for this work.
     */
    fun clear(workId: UUID)
}
