package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.UserError
import kotlin.Pair

interface FetchMyCreations {
    /**
     * A bare call passes a null type and withToken false.
     */
    suspend operator fun invoke(type: StoreProductType? = null, withToken: Boolean = false): Result<Pair<List<PersoDto>, String>, UserError>
}
