/*
 * Sends a "create reaction" request for one perso item and one file over gRPC, with the call
 * wrapped in executeOrRefreshToken together with the token refresh and expiry helpers. invoke
 * passes request as the channel action and a no-op success handler to executeWithChannel, so the
 * result only tells success apart from a CallError.
 */
package com.valnezo.pnp.network.upload

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.FileId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import com.valnezo.pnp.network.ExecuteWithChannel
import com.valnezo.pnp.network.executeOrRefreshToken
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class CreateReaction(
    private val executeWithChannel: ExecuteWithChannel,
    private val refreshToken: RefreshToken,
    private val isTokenExpired: IsTokenExpired,
){
    /**
     * The returned PersoItem is ignored by the empty success handler, and with no expected errors
     * listed every failure comes back as a CallError.
     */
    suspend operator fun invoke(id: PersoId, fileId: FileId): Result<Unit, CallError> = executeOrRefreshToken(refreshToken, isTokenExpired) {
        executeWithChannel(
            { channel ->
                request(channel,id, fileId)
            }, {
                //nop
            }, expectedErrors = emptySet(), tag="CreateReaction")
    }

    /**
     * A new future stub is built on whatever channel executeWithChannel supplies, and the perso
     * item id is converted to Int to fit the request field.
     */
    private fun request(channel: Channel, id: PersoId, fileId: FileId): ListenableFuture<PersoItemProto.PersoItem> = PersoItemServiceGrpc.newFutureStub(channel).createReaction(
        PersoItemProto.CreateReactionRequest.newBuilder().setPersoItemId(id.value.toInt()).setFileId(fileId.value).build()
    )
}
