/*
 * Fetches perso items of the Santa message types over gRPC through the authenticated executor and
 * returns them as DTOs, newest first. invoke hands the executor two lambdas. The request lambda
 * builds a ListPersoItems call filtered by the types in StoreSantaMessagesList.santaMessageTypes.
 * The mapper converts each returned item with PersoItemHelper and sorts the result by createdAt.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.GetSantaMessages
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.StoreSantaMessagesList
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class GetSantaMessagesImpl(
    private val executor: AuthenticatedExecutor,
    private val urlMapper: UrlMapper
) : GetSantaMessages {

    override suspend operator fun invoke(): Result<List<PersoDto>, UserError> =
        executor.execute(
            request = { channel -> request(channel) },
            mapper = { response -> response.persoItemsList.toDto() },
            name = "ListPersoItems"
        )

    /**
     * Adds one type filter for each entry in santaMessageTypes, in that list's order, before
     * building the request. Each entry passes through toProtobufType, so a DRAFT entry in that
     * list would throw here.
     */
    private fun request(channel: Channel): ListenableFuture<PersoItemProto.ListPersoItemsResponse> {
        val request = PersoItemServiceGrpc.newFutureStub(channel)
        val requestBuilder = PersoItemProto.ListPersoItemsRequest.newBuilder()
        StoreSantaMessagesList.santaMessageTypes.forEach {
            requestBuilder.addTypes(it.toProtobufType())
        }
        return request.listPersoItems(requestBuilder.build())
    }

    /**
     * Maps the app's product types onto the protobuf enum: CALL becomes AUDIO_CALL, and the other
     * names match one to one.
     */
    private fun PersoProductType.toProtobufType(): PersoItemProto.PersoItem.Type =
        when (this) {
            PersoProductType.MULTI_VIDEO -> PersoItemProto.PersoItem.Type.MULTI_VIDEO
            PersoProductType.VIDEO -> PersoItemProto.PersoItem.Type.VIDEO
            PersoProductType.CALL -> PersoItemProto.PersoItem.Type.AUDIO_CALL
            PersoProductType.VIDEO_CALL -> PersoItemProto.PersoItem.Type.VIDEO_CALL
            PersoProductType.MULTI_DEVICE -> PersoItemProto.PersoItem.Type.MULTI_DEVICE
            PersoProductType.STORY -> PersoItemProto.PersoItem.Type.STORY
            PersoProductType.CONVERSATION -> PersoItemProto.PersoItem.Type.CONVERSATION
            // error throws IllegalStateException, because DRAFT has no protobuf counterpart.
            PersoProductType.DRAFT -> error("A draft is no perso item")
        }

    // Newest messages first.
    private suspend fun List<PersoItemProto.PersoItem>.toDto(): List<PersoDto> =
        this
            .map { persoItem -> PersoItemHelper.toDto(persoItem, urlMapper) }
            .sortedByDescending { perso -> perso.createdAt }
}
