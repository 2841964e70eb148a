/*
 * Fetches the support chat status without a chat id, failing with a UserError.
 */
package com.valnezo.pnp.data.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.customer_support.v1.GetSupportChatStatusResponse

interface GetSupportChatStatus {
    suspend operator fun invoke(): Result<GetSupportChatStatusResponse, UserError>
}
