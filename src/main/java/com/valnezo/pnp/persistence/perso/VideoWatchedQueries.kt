/*
 * Declares transactional queries that record and read the instant a perso item's video was
 * watched.
 */
package com.valnezo.pnp.persistence.perso

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.PersoId

import java.time.Instant

public interface VideoWatchedQueries : Transacter {
  public fun upsertVideo(id: PersoId?, date: Instant)

  public fun selectTime(id: PersoId): Query<Instant>
}
