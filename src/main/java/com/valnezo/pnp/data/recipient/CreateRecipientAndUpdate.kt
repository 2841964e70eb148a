/*
 * Creates a recipient from form fields and, on success, writes it into the local recipient table.
 * Both steps run inside nonCancellableTask.run. The caller only learns success or the user error,
 * since the created data is mapped away to Unit.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.map
import com.valnezo.pnp.Database
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.UserError

class CreateRecipientAndUpdate(
    private val createRecipient: CreateRecipient,
    private val database: Database,
    private val nonCancellableTask: NonCancellableTask
) {

    suspend operator fun invoke(formState: Map<String, String?>): Result<Unit, UserError> =
        nonCancellableTask.run {
            // The insert happens only on Success, so a failed creation leaves the database
            // untouched and its error is returned as is.
            createRecipient(formState).also { result ->
                if (result is Success) {
                    storeInDatabase(result.value)
                }
            }.map { }
        }


    /**
     * Passes each DTO field by name to the matching parameter of the insert query.
     */
    private fun storeInDatabase(dto: RecipientDto) {
        dto.run {
            database.recipientQueries.insertRecipient(
                id = id,
                name = name,
                picture = picture,
                birthdayVideoAllowed = birthdayVideoAllowed,
                birthday = birthday,
                isGroup = isGroup,
                certificateUrl = certificateUrl
            )
        }
    }

}
