package com.valnezo.pnp.ui.conversation

/**
 * Represents the creation of a conversation item.
 *
 * @property type The type of the conversation item.
 * @property item The item being created.
 */
data class ConversationItemCreate(
    val type: String,
    val item: Item
)
