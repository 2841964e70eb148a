/*
 * Lists the server's info messages through an authenticated executor and turns each proto into an
 * InfoMessageDto. The request helper calls listInfoMessages on a future stub. The mapper copies
 * color, body, title and icon, and sends location and type through two when helpers.
 */
package com.valnezo.pnp.network

import com.google.protobuf.Empty
import com.valnezo.pnp.Color
import com.valnezo.pnp.data.messages.GetInfoMessages
import com.valnezo.pnp.data.messages.InfoMessageDto
import com.valnezo.pnp.data.messages.InfoMessageLocation
import com.valnezo.pnp.data.messages.InfoMessageType
import io.grpc.Channel
import ugm.sdk.pnp.application.v1.InfoMessage
import ugm.sdk.pnp.application.v1.InfoMessageServiceGrpc

class GetInfoMessagesImpl(val executor: AuthenticatedExecutor) : GetInfoMessages {
    override suspend operator fun invoke() =
        executor.execute(
            request = { channel -> request(channel) },
            mapper = { response ->
                response.infoMessagesList.map {
                    // Location and type are looked up by their wire numbers with fromValue, and
                    // the !! throws if a number has no constant. An empty icon string becomes
                    // null, so "" yields icon = null.
                    InfoMessageDto(
                        backgroundColor = Color(it.color),
                        message = it.body,
                        location = getMessageLocation(InfoMessage.Location.fromValue(it.location.number)!!),
                        title = it.title,
                        icon = it.icon.takeIf { it.isNotEmpty() },
                        type = getMessageType(type = InfoMessage.Type.fromValue(it.type.number)!!),
                    )
                }
            },
            name = "listInfoMessages",
        )

    private fun request(channel: Channel) =
        InfoMessageServiceGrpc.newFutureStub(channel)
            .listInfoMessages(Empty.newBuilder().build())

    /**
     * The proto MY_CREATION maps to MY_CREATIONS. Because this when has no else branch, a new
     * proto location constant breaks compilation here until it is mapped.
     */
    private fun getMessageLocation(location: InfoMessage.Location): InfoMessageLocation =
        when (location) {
            InfoMessage.Location.EVERYWHERE -> InfoMessageLocation.EVERYWHERE
            InfoMessage.Location.CATALOGS -> InfoMessageLocation.CATALOGS
            InfoMessage.Location.MY_CREATION -> InfoMessageLocation.MY_CREATIONS
        }

    /**
     * Like the location helper, this has no else branch, so every proto type must be mapped
     * explicitly.
     */
    private fun getMessageType(type: InfoMessage.Type): InfoMessageType =
        when (type) {
            InfoMessage.Type.WARNING -> InfoMessageType.WARNING
            InfoMessage.Type.INFO -> InfoMessageType.INFO
        }
}
