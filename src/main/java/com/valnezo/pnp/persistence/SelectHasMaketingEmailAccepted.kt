/*
 * Wraps one nullable Boolean, keeping null apart from false; toString prints it on its own line.
 */
package com.valnezo.pnp.persistence

data class SelectHasMaketingEmailAccepted(
    val marketing_email_accepted: Boolean?,
) {
    override fun toString(): String = """
  |SelectHasMaketingEmailAccepted [
  |  marketing_email_accepted: $marketing_email_accepted
  |]
  """.trimMargin()
}
