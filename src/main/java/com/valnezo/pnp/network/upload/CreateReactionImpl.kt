/*
 * Sends a gRPC CreateReaction request that links a perso item to an uploaded file. The call goes
 * through executeWithChannel, inside executeOrRefreshToken, using the given refreshToken and
 * isTokenExpired. The result is Unit on success or a CallError.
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
import com.valnezo.pnp.upload.CreateReaction
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class CreateReactionImpl(private val executeWithChannel: ExecuteWithChannel,
                         private val refreshToken: RefreshToken,
                         private val isTokenExpired: IsTokenExpired
                             ) : CreateReaction {
    /**
     * The empty second lambda drops the returned PersoItem, so success carries Unit. The empty
     * expectedErrors set lists no error as expected.
     */
    override suspend operator fun invoke(perso: PersoId, fileId: FileId): Result<Unit, CallError> = executeOrRefreshToken(refreshToken, isTokenExpired){
        // The third parameter keeps its default value.
        executeWithChannel({ request(it, perso, fileId) }, {}, expectedErrors = setOf(), serviceName = "CreateReaction")
    }

    /**
     * Builds the request from the perso value, narrowed with toInt, and the file id. It sends the
     * request through a future stub on the given channel, and the returned future completes with
     * the created PersoItem.
     */
    private fun request(channel: Channel, perso: PersoId, fileId: FileId): ListenableFuture<PersoItemProto.PersoItem> =
        PersoItemServiceGrpc.newFutureStub(channel).createReaction(
                PersoItemProto.CreateReactionRequest.newBuilder()
                        .setPersoItemId(perso.value.toInt())
                        .setFileId(fileId.value)
                        .build()
        )

}
