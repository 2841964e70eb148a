package com.valnezo.pnp.ui.chatbot.compose

// Default content type for message items: none.
private object NullMessageLambda : (Any) -> Any? {
    /**
     * Returning null gives every message item the same content type.
     */
    override fun invoke(item: Any): Any? = null
}
