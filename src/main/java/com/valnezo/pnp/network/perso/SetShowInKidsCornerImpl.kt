/*
 * Sets whether a perso item is shown in the kids section by sending ToggleKidSection through the
 * authenticated executor. It then notifies the event bus when the call succeeds.
 */
package com.valnezo.pnp.network.perso

import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.data.perso.ToggledKidsCornerVisibilityEventBus
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.network.execute
import ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

internal class SetShowInKidsCornerImpl(
    private val executor: AuthenticatedExecutor,
    private val nonCancellableTask: NonCancellableTask,
    private val eventBus: ToggledKidsCornerVisibilityEventBus
) : SetShowInKidsCorner {
    /**
     * The request carries the wanted show value alongside the id.
     */
    override suspend fun invoke(id: PersoId, show: Boolean): Result<Unit, UserError> = nonCancellableTask.run {
        // No response mapper is passed here, so this call resolves to the `execute` extension from
        // the network package. The event bus is told only when the result is a Success. A
        // UserError leaves listeners unnotified, and the Result is returned unchanged either way.
        executor.execute(
            request = { channel ->
                PersoItemServiceGrpc.newFutureStub(channel).toggleKidSection(
                    ToggleKidSectionRequest.newBuilder()
                        .setId(id.value.toInt())
                        .setShowKidSection(show)
                        .build()
                )
            },
            name = "ToggleKidSection"
        ).also { result -> if (result is Success) eventBus.onToggled() }
    }

}
