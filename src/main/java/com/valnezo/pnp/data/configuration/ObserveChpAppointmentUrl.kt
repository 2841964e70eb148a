/*
 * Reads the appointment URL once on the calling thread, giving null when no row exists.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class ObserveChpAppointmentUrl(
    private val database: Database
) {

    operator fun invoke(): String? {
        return database.configQueries.selectCHPAppointmentUrl().executeAsOneOrNull()
    }
}
