package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PlayerToken
import com.valnezo.pnp.data.UserError

/**
 * Get a shared perso from its player token
 */
interface GetSharedPerso {
    /**
     * Result holds the shared perso for this token, or a UserError.
     */
    suspend operator fun invoke(playerToken: PlayerToken): Result<SharedPersoItemDto, UserError>
}
