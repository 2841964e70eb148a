/*
 * Declares a suspend callable that fetches one flattening's render commands, returning them or a
 * UserError.
 */
package com.valnezo.pnp.network.flattening

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.flattening.RenderCommand

interface GetFlatteningRenderCommands {
    suspend operator fun invoke(flatteningId: String): Result<List<RenderCommand>, UserError>
}
