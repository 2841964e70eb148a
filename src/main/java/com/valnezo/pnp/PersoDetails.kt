package com.valnezo.pnp

import java.io.Serializable

/**
 * Serializable, so every property type must be serializable too; isKinderPerso defaults to false.
 */
data class PersoDetails(
    val persoId: PersoId,
    val scenarioId: ScenarioId,
    val persoProductType: PersoProductType,
    val isKinderPerso: Boolean = false
) : Serializable
