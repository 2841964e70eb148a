/*
 * Holds one fetch result: a page token, a PersoDto list, available instants and a config-refresh
 * flag.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.PersoDto

import java.time.Instant

data class FetchMyCreationResponse(
    val tokenPage: String,
    val persoList: List<PersoDto>,
    val availableDates: List<Instant>,
    val shouldRefreshConfig: Boolean,
)
