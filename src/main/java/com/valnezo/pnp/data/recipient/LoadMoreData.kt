/*
 * Reads the stored pagination row. If it belongs to recipients, it starts a fetch of that page,
 * which GetRecipients saves to the database.
 */
package com.valnezo.pnp.data.recipient

import com.valnezo.pnp.Database
import com.valnezo.pnp.Pagination
import com.valnezo.pnp.PaginationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadMoreData(
    private val getRecipients: GetRecipients,
    private val database: Database,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val data = database.paginationQueries.selectPagination(::Pagination)
            .executeAsOneOrNull()
        // A missing row, or one of another type, does nothing.
        if (data?.type == PaginationType.RECIPIENT) {
            // Because this uses launch, invoke returns without waiting. The fetch result,
            // including any error, is discarded.
            coroutineScope.launch {
                // trigger to load more recipients and save in DB
                getRecipients(data.pageToken)
            }
        }
    }

}
