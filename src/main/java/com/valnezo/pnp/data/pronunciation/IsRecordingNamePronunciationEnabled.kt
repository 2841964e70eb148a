/*
 * Reads the recording-enabled config flag as a Boolean and runs the query on the IO dispatcher so
 * the calling thread does not block.
 */
package com.valnezo.pnp.data.pronunciation

import com.valnezo.pnp.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsRecordingNamePronunciationEnabled(
    private val database: Database,
) {
    suspend operator fun invoke(): Boolean {
        return withContext(Dispatchers.IO) {
            database.configQueries.selectRecordingPronunciationEnabled().executeAsOne()
        }
    }
}
