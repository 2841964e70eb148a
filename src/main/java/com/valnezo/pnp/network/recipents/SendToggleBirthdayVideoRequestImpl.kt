/*
 * Sets whether a birthday video is created for a recipient. It sends the wanted flag in a gRPC
 * toggleCreateBirthdayVideo call through the authenticated executor and returns the flag the
 * server reports back.
 */
package com.valnezo.pnp.network.recipents

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.recipient.SendToggleBirthdayVideoRequest
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.recipient.v1.RecipientProto
import ugm.sdk.pnp.recipient.v1.RecipientServiceGrpc

class SendToggleBirthdayVideoRequestImpl(
    private val executor: AuthenticatedExecutor
) : SendToggleBirthdayVideoRequest {
    /**
     * The Result carries the response's createBirthdayVideo and not the createVideo argument, so
     * callers see the state that the server actually holds.
     */
    override suspend fun invoke(recipient: RecipientId, createVideo: Boolean): Result<Boolean, UserError> =
        executor.execute({ channel ->
            request(channel, recipient, createVideo)
        }, { response ->
            response.createBirthdayVideo
        }, name = "ToggleBirthdayVideo")

    /**
     * Although the call is named toggle, the request carries an explicit value, so sending the
     * same value twice asks for the same state.
     */
    private fun request(
        channel: Channel,
        id: RecipientId,
        createVideo: Boolean,
    ): ListenableFuture<RecipientProto.ToggleBirthdayVideoResponse> = RecipientServiceGrpc.newFutureStub(channel)
        .toggleCreateBirthdayVideo(
            RecipientProto.ToggleBirthdayVideoRequest.newBuilder()
                .setId(id.value.toInt())
                .setCreateBirthdayVideo(createVideo)
                .build()
        )

}
