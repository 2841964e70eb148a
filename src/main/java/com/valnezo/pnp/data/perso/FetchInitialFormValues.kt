/*
 * Supplies initial form values keyed by InputName, with a Factory creating one source per perso
 * id.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.asSuccess
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.InputName

interface FetchInitialFormValues {
    suspend operator fun invoke(): Result<Map<InputName, String>, UserError>

    object NoOp: FetchInitialFormValues {
        // NoOp returns an empty map and narrows the return type to Success, so no failure case can
        // arise.
        override suspend fun invoke(): Success<Map<InputName, String>> {
            return emptyMap<InputName, String>().asSuccess()
        }
    }

    interface Factory {
        fun create(id : PersoId) : FetchInitialFormValues
    }
}
