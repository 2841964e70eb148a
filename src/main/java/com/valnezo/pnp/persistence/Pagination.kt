/*
 * Holds a stored pagination row: its id, the PaginationType, and a token that may be null.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.PaginationType

public data class Pagination(
  public val id: Long,
  public val type: PaginationType,
  public val nextToken: String?
) {
  public override fun toString(): String = """
  |Pagination [
  |  id: $id
  |  type: $type
  |  nextToken: $nextToken
  |]
  """.trimMargin()

  /**
   * Carries the column adapter that converts PaginationType to and from its string column.
   */
  public class Adapter(
    public val typeAdapter: ColumnAdapter<PaginationType, String>
  )
}
