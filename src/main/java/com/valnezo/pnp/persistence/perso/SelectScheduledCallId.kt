/*
 * Row holding one nullable scheduled call id; toString prints it on its own indented line.
 */
package com.valnezo.pnp.persistence.perso

import com.valnezo.pnp.ScheduledCallId

public data class SelectScheduledCallId(
  public val scheduledCallId: ScheduledCallId?
) {
  public override fun toString(): String = """
  |SelectScheduledCallId [
  |  scheduledCallId: $scheduledCallId
  |]
  """.trimMargin()
}
