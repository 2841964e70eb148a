/*
 * Applies an email change through updateEmail, writes it to the local profile store only when that
 * call succeeds, and runs both steps inside nonCancellableTask.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.UserError

class UpdateAndSaveEmail(
    private val updateEmail: UpdateEmail,
    private val database: Database,
    private val nonCancellableTask: NonCancellableTask
) {

    suspend operator fun invoke(email: Email): Result<Unit, UserError> = nonCancellableTask.run {
        val result = updateEmail(email)
        // Persist the new email locally only once the server accepted it
        if (result is Success) {
            database.profileQueries.updateEmail(email)
        }
        // A failure is passed back unchanged and leaves the stored email as it was.
        result
    }
}
