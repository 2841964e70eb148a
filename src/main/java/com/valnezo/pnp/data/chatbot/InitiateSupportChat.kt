/*
 * Starts a support chat from the app version and an opening message, returning the response or a
 * UserError.
 */
package com.valnezo.pnp.data.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.customer_support.v1.InitiateSupportChatResponse

interface InitiateSupportChat {
    suspend operator fun invoke(
        appVersion: String,
        initiateMessage: String,
    ): Result<InitiateSupportChatResponse, UserError>
}
