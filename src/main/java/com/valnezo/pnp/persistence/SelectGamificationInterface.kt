/*
 * Wraps one nullable Long; toString prints it, writing null when the value is absent.
 */
package com.valnezo.pnp.persistence

data class SelectGamificationInterface(
    val gamification_interface: Long?,
) {
    override fun toString(): String = """
  |SelectGamificationInterface [
  |  gamification_interface: $gamification_interface
  |]
  """.trimMargin()
}
