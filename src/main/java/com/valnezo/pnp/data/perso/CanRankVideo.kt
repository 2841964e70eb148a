package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import java.time.Duration
import java.time.Instant

class CanRankVideo(private val database: Database) {

  /**
   * A perso with no recorded view can always be ranked. toMinutes truncates, so 30 min 59 s still
   * gives 30 and returns false.
   */
  operator fun invoke(persoId: PersoId): Boolean {
    val lastViewTime = database.videoWatchedQueries.selectTime(persoId).executeAsOneOrNull()
    // Ranking is allowed only after more than 30 minutes since the last recorded view
    return if (lastViewTime == null) true else Duration.between(lastViewTime, Instant.now()).toMinutes() > 30
  }
  }
