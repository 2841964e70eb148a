/*
 * Holds one nullable Boolean, isAnonymous, and prints it in bracketed form.
 */
package com.valnezo.pnp.persistence

data class SelectIsAnonymousUser(
    val isAnonymous: Boolean?,
) {
    override fun toString(): String = """
  |SelectIsAnonymousUser [
  |  isAnonymous: $isAnonymous
  |]
  """.trimMargin()
}
