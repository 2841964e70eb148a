/*
 * Fetches the current support chat status through the shared gRPC executor; the request is Unit,
 * so no arguments are sent, and the response comes back unchanged inside the Result.
 */
package com.valnezo.pnp.network.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.chatbot.GetSupportChatStatus
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.customer_support.v1.GetSupportChatStatusResponse

class GetSupportChatStatusImpl(
    private val executor: WireGrpcExecutor
) : GetSupportChatStatus {
    override suspend fun invoke(): Result<GetSupportChatStatusResponse, UserError> {
        return executor.execute(
            {
                // The service stub is read from serviceClients each time this lambda runs, not
                // stored in this class.
                executor.serviceClients.supportChatService.GetSupportChatStatus()
            },
            request = Unit,
            mapper = { response -> response },
            name = "GetSupportChatStatus"
        )
    }
}
