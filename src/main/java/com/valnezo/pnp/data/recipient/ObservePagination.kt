/*
 * Reads the current pagination row once, returning null when there is none.
 */
package com.valnezo.pnp.data.recipient

import com.valnezo.pnp.Database
import com.valnezo.pnp.Pagination

class ObservePagination(private val database: Database) {

    operator fun invoke(): Pagination? = database.paginationQueries.selectPagination(::Pagination)
        .executeAsOneOrNull()
}
