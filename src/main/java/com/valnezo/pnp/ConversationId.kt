package com.valnezo.pnp

import java.io.Serializable

/**
 * The id of a talk-with-Santa conversation.
 */
data class ConversationId(val value: String) : Serializable
