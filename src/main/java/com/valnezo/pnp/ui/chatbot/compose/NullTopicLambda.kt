package com.valnezo.pnp.ui.chatbot.compose

// Default content type for topic items: none.
private object NullTopicLambda : (Any) -> Any? {
    /**
     * Returning null gives every topic item the same content type.
     */
    override fun invoke(item: Any): Any? = null
}
