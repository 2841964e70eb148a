/*
 * Reads the stored parental code synchronously, on the calling thread.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database
import com.valnezo.pnp.ParentalCode

class GetParentalCode(
    private val database: Database,
) {
    operator fun invoke() : ParentalCode? {
        return database
            .profileQueries
            .selectParentalCode()
            .executeAsOne()
            .parental_code
    }
}
