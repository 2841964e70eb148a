/*
 * Turns a shared player token into the perso id and streaming video path of the shared item. It
 * uses the anonymous executor to send a GetSharedItem request carrying the token, then maps the
 * response into a SharedPersoItemDto.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PlayerToken
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.GetSharedPerso
import com.valnezo.pnp.data.perso.SharedPersoItemDto
import com.valnezo.pnp.network.AnonymousExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class GetSharedPersoImpl(
    val executor: AnonymousExecutor
) : GetSharedPerso {

    override suspend operator fun invoke(token: PlayerToken): Result<SharedPersoItemDto, UserError> = executor.execute(
        request = { channel -> request(channel, token) },
        name = "SharedItem",
        mapper = { response ->
            val persoId = PersoId(response.persoItemId)
            val persoUrl = response.flatteningsList.find { it.type == PersoItemProto.FlatteningType.STREAMING }?.assetsMap?.get("main")?.url?.path ?: ""
            SharedPersoItemDto(
                persoId = persoId,
                videoUrl = VideoUrl(persoUrl)
            )
        }
    )

    private fun request(channel: Channel, token: PlayerToken): ListenableFuture<PersoItemProto.SharedItemResponse> {
        return PersoItemServiceGrpc.newFutureStub(channel)
            .getSharedItem(
                PersoItemProto.SharedItemRequest.newBuilder()
                    .setToken(token.value)
                    .build()
            )
    }
}
