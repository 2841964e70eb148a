package com.valnezo.pnp.upload

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.valnezo.pnp.FileId
import java.util.UUID

/**
 * A simple implementation of [UploadedReactionFileStorage] that uses SharedPreferences to store uploaded file id
 * for a given work.
 *
 * It stores the file id as an Int for the given work id.
 *
 * @param context The context used to open the preferences.
 */
class SharedPreferencesUploadedReactionFileStorage(context: Context) :
    UploadedReactionFileStorage {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun save(workId: UUID, fileId: FileId) {
        // Written with apply, so the change is visible at once and saved to disk asynchronously.
        sharedPreferences.edit {
            putInt(key(workId), fileId.value)
        }
    }

    override fun get(workId: UUID): FileId? {
        // The contains check is needed because getInt returns 0 for a missing key, which would
        // look like a stored id of 0.
        val key = key(workId).takeIf { sharedPreferences.contains(it) }
        return key?.let { FileId(sharedPreferences.getInt(it, 0)) }
    }

    override fun clear(workId: UUID) {
        sharedPreferences.edit {
            remove(key(workId))
        }
    }

    /**
     * One key per work, "file_id_" plus the UUID; saving again overwrites the earlier id.
     */
    private fun key(workId: UUID) = "$KEY_PREFIX$workId"

    companion object {
        private const val PREFS_NAME = "com.valnezo.pnp.reaction_uploads"
        private const val KEY_PREFIX = "file_id_"
    }
}
