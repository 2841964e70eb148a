/*
 * Carries a FormId and a ScenarioId together; as a data class, equality and hashing use both, and
 * toString prints each.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId

data class SelectMumablueIds(
    val mumablueFormId: FormId,
    val mumableScenarioId: ScenarioId,
) {
    override fun toString(): String = """
  |SelectMumablueIds [
  |  mumablueFormId: $mumablueFormId
  |  mumableScenarioId: $mumableScenarioId
  |]
  """.trimMargin()
}
