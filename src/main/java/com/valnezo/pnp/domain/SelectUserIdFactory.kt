/*
 * Wraps a nullable user id into a SelectUserId row, leaving null unchanged.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.UserId
import com.valnezo.pnp.persistence.SelectUserId

private object SelectUserIdFactory : (UserId?) -> SelectUserId {
  override fun invoke(user_id: UserId?): SelectUserId {
    return SelectUserId(user_id)
  }
}
