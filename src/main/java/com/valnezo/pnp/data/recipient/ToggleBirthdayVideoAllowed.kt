/*
 * Changes whether a recipient allows birthday videos optimistically. The new value is written to
 * the database before the request is sent. Afterwards, the stored value is set to the value the
 * request returned, or on failure restored to the earlier value. All of this runs on the IO
 * dispatcher, and the request's result is returned unchanged.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ToggleBirthdayVideoAllowed(
    private val database: Database,
    private val sendRequest: SendToggleBirthdayVideoRequest,
) {
    suspend operator fun invoke(
        recipient: RecipientId,
        isAllowed: Boolean,
    ): Result<Boolean, UserError> = withContext(Dispatchers.IO) {
        Timber.info { "DEBUG_FIREBASE_CRASH : started invoke of method" }
        // Read before the optimistic write so it can be restored. A missing row gives null.
        val wasAllowed = isVideoAllowed(recipient)
        Timber.debug { "DEBUG_FIREBASE_CRASH : select query passed" }
        updateIsVideoAllowed(recipient, isAllowed)
        Timber.debug { "DEBUG_FIREBASE_CRASH : update done" }
        val result = sendRequest.invoke(recipient, isAllowed)

        if (result is Success) {
            // The server's value wins over the requested one, e.g. asking for true and getting
            // Success(false) stores false.
            updateIsVideoAllowed(recipient, result.value)
        }

        if (result is Failure) {
            // wasAllowed == true turns a null from a missing row into false, so the rollback never
            // writes null.
            updateIsVideoAllowed(recipient, wasAllowed == true)
        }

        result
    }

    private fun isVideoAllowed(id: RecipientId): Boolean? = database.recipientQueries
        .selectBirthdayVideoAllowed(id)
        .executeAsOneOrNull()

    private fun updateIsVideoAllowed(
        id: RecipientId,
        allowed: Boolean,
    ) {
        database.recipientQueries
            .updateBirthdayVideo(
                id,
                allowed,
            )
    }
}
