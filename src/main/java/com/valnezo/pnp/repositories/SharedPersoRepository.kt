/*
 * Fetches a shared item by token through the injected lookup, returning a Result that carries
 * either the item or a user error.
 */
package com.valnezo.pnp.repositories

import com.natpryce.Result
import com.valnezo.pnp.SharedPersoToken
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.GetSharedPersoItem
import com.valnezo.pnp.data.perso.SharedPersoItem

class SharedPersoRepository(
    private val getSharedPersoItem: GetSharedPersoItem,
) {
    /**
     * Delegates straight to the lookup without transforming the result.
     */
    suspend fun fetch(
        token: SharedPersoToken
    ): Result<SharedPersoItem, UserError> = getSharedPersoItem(token)
}
