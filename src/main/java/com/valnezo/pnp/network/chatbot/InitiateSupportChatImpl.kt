/*
 * Starts a new support chat, sending the app version and first message with the platform fixed to
 * Android, and returns the server's InitiateSupportChatResponse unchanged or a UserError.
 */
package com.valnezo.pnp.network.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.chatbot.InitiateSupportChat
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.customer_support.v1.InitiateSupportChatRequest
import ugm.sdk.pnp.customer_support.v1.InitiateSupportChatResponse
import ugm.sdk.pnp.customer_support.v1.Platform

class InitiateSupportChatImpl(
    private val executor: WireGrpcExecutor
) : InitiateSupportChat {
    /**
     * initiateMessage fills the request's initial_message field; neither argument is checked here,
     * so empty strings are sent as they are.
     */
    override suspend fun invoke(appVersion: String, initiateMessage: String): Result<InitiateSupportChatResponse, UserError> {
        return executor.execute(
            {
                executor.serviceClients.supportChatService.InitiateSupportChat()
            },
            request = InitiateSupportChatRequest(
                platform = Platform.PLATFORM_ANDROID,
                app_version = appVersion,
                initial_message = initiateMessage
            ),
            mapper = { response -> response },
            name = "InitiateSupportChat"
        )
    }
}
