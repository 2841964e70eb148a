/*
 * Declares a read of stored pagination rows, either mapped by a caller's function or returned as
 * Pagination, and an insert taking a type and an optional next token.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.PaginationType

public interface PaginationQueries : Transacter {
  public fun <T : Any> selectPagination(mapper: (
    id: Long,
    type: PaginationType,
    nextToken: String?
  ) -> T): Query<T>

  public fun selectPagination(): Query<Pagination>

  public fun insertPagination(type: PaginationType, nextToken: String?)
}
