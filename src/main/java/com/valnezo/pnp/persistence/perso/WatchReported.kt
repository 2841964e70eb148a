/*
 * Row pairing a perso id with the instant its watch was reported.
 */
package com.valnezo.pnp.persistence.perso

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.PersoId

import java.time.Instant

public data class WatchReported(
  public val id: PersoId,
  public val date: Instant
) {
  public override fun toString(): String = """
  |WatchReported [
  |  id: $id
  |  date: $date
  |]
  """.trimMargin()

  /**
   * Converters mapping the id and date columns to and from stored Long values.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<PersoId, Long>,
    public val dateAdapter: ColumnAdapter<Instant, Long>
  )
}
