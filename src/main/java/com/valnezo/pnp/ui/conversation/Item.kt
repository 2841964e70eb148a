package com.valnezo.pnp.ui.conversation

/**
 * Represents an item in the conversation.
 *
 * @property type The type of the item.
 * @property role The role of the item.
 * @property content The content of the item.
 */
data class Item(
    val type: String,
    val role: String,
    val content: List<Content>
)
