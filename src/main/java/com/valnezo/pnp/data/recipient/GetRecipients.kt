/*
 * Fetches a page of recipients and, only when the fetch succeeds, upserts them locally before
 * returning the unchanged result.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.data.UserError

class GetRecipients(
    private val fetchRecipients: FetchRecipients,
    database: Database,
) {
    private val upsertRecipients = UpsertRecipients(database)

    suspend operator fun invoke(
        pageToken: String? = null,
        group: Boolean? = null,
    ): Result<List<RecipientDto>, UserError> {
        // Group defaults to null here and is passed on explicitly, overriding FetchRecipients'
        // false default. Locale is not passed, so its default applies.
        return fetchRecipients(pageToken, group).also {
            if (it is Success) {
                upsertRecipients(it.value)
            }
        }
    }

}
