/*
 * Decides whether a chat status response permits live chat.
 */
@file:JvmName("SupportChatRepositoryKt")

package com.valnezo.pnp.repositories

import ugm.sdk.pnp.customer_support.v1.GetSupportChatStatusResponse

/**
 * Example: enabled, max_chats 5, remaining_chats 0 gives false; negative remaining_chats or
 * non-positive max_chats still allow it.
 */
fun GetSupportChatStatusResponse.allowsLiveChat(): Boolean =
    enabled && (remaining_chats < 0 || max_chats <= 0 || remaining_chats > 0)
