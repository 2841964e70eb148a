/*
 * Declares fetching one page of recipients, optionally filtered by group and locale. The group
 * filter defaults to false here.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface FetchRecipients {
    suspend operator fun invoke(
        pageToken: String? = null,
        group: Boolean? = false,
        locale: String? = null,
    ): Result<List<RecipientDto>, UserError>
}
