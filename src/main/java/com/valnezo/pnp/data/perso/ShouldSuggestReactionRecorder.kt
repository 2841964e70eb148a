package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId

class ShouldSuggestReactionRecorder(private val database: Database) {
    operator fun invoke(id: PersoId): Boolean {
        // executeAsOneOrNull yields null when no row exists and throws if several rows match.
        val result = database.persoQueries.selectSuggestReactionRecorder(id).executeAsOneOrNull()

        // Per default and when there is no record for this perso, we return true
        return result ?: true
    }
}
