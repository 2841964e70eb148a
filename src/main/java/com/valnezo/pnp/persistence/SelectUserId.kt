/*
 * Wraps one result row holding a nullable UserId.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.UserId

data class SelectUserId(
  val user_id: UserId?,
) {
  override fun toString(): String = """
  |SelectUserId [
  |  user_id: $user_id
  |]
  """.trimMargin()
}
