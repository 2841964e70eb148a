/*
 * Reads the stored marketing-email acceptance row from the local profile table, giving null when
 * no row exists.
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectHasMaketingEmailAccepted

class HasMarketingEmailAccepted (private val database: Database) {
    operator fun invoke(): SelectHasMaketingEmailAccepted? {
        return database.profileQueries.selectHasMaketingEmailAccepted().executeAsOneOrNull()
    }
}
