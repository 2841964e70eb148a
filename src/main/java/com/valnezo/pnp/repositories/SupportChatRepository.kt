/*
 * Gives callers one suspend call for the support chat status, passing through the injected
 * GetSupportChatStatus result unchanged.
 */
package com.valnezo.pnp.repositories

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.chatbot.GetSupportChatStatus
import ugm.sdk.pnp.customer_support.v1.GetSupportChatStatusResponse

class SupportChatRepository(
    private val getSupportChatStatus: GetSupportChatStatus
) {
    /**
     * Yields the response or a UserError.
     */
    suspend fun fetchStatus(): Result<GetSupportChatStatusResponse, UserError> = getSupportChatStatus()
}
