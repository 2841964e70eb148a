/*
 * Reads the stored anonymous flag once from the profile table.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database

open class IsAnonymousUser internal constructor(private val database: Database) {

    operator fun invoke(): Boolean? {
        // Returns null when no profile row exists.
        return database.profileQueries.selectIsAnonymousUser().executeAsOneOrNull()?.isAnonymous
    }
}
