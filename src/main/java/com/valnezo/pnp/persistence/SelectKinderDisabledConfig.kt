/*
 * Holds a non-null kinderFormActive flag together with a required ScenarioId for redirection;
 * toString lists each on its own line.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.ScenarioId

data class SelectKinderDisabledConfig(
    val kinderFormActive: Boolean,
    val kinderInactiveRedirectScenarioId: ScenarioId,
) {
    override fun toString(): String = """
  |SelectKinderDisabledConfig [
  |  kinderFormActive: $kinderFormActive
  |  kinderInactiveRedirectScenarioId: $kinderInactiveRedirectScenarioId
  |]
  """.trimMargin()
}
