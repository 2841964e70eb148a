package com.valnezo.pnp.ui.conversation

/**
 * One content part of a conversation item.
 */
data class Content(val type: String, val text: String)
