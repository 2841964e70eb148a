package com.valnezo.pnp.ui.myCreations.compose

// Default content type for perso items: every item gets null.
object DefaultItemKey : (Any?) -> Any? {
    /**
     * The parameter is Any?, so one instance serves any item type, including null.
     */
    override fun invoke(item: Any?): Any? = null
}
