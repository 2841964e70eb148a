/*
 * Wraps one nullable expiry Instant. A null value prints as the text null.
 */
package com.valnezo.pnp.persistence

import java.time.Instant

data class SelectTrialExpires(
    val trialExpires: Instant?
) {
    override fun toString(): String = """
  |SelectTrialExpires [
  |  trialExpires: $trialExpires
  |]
  """.trimMargin()
}
