/*
 * Removes a recipient through RemoveRecipient and deletes the local row only when that call
 * returns Success. A failed removal leaves the stored recipient untouched, and that same result is
 * passed back to the caller. The whole sequence runs inside NonCancellableTask.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

class RemoveRecipientAndUpdate(
    private val removeRecipient: RemoveRecipient,
    private val database: Database,
    private val nonCancellableTask: NonCancellableTask,
) {
    suspend operator fun invoke(
        id: RecipientId,
    ): Result<Unit, UserError> = nonCancellableTask.run {
        val result = removeRecipient.invoke(id)
        if (result is Success) {
            database.recipientQueries.deleteRecipient(id)
        }
        result
    }
}
