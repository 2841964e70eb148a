/*
 * Loads gamification pages, returning either the list or a user error.
 */
package com.valnezo.pnp.data.gammification

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetGamificationInterface {
    suspend operator fun invoke(refresh: Boolean? = false): Result<List<GamificationPageDto>, UserError>
}
