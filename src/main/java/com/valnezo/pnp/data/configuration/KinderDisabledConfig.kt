/*
 * Holds whether the kinder form is active and its redirect scenario.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.ScenarioId

data class KinderDisabledConfig(
    val kinderFormActive: Boolean,
    val kinderDisabledRedirectScenarioId: ScenarioId,
)
