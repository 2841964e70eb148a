package com.valnezo.pnp.ui.myCreations.compose

// Default content type for drafts: every draft gets null.
object DefaultItemContentType : (Any?) -> Any? {
    /**
     * Returning the same value for every item puts all drafts in one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
