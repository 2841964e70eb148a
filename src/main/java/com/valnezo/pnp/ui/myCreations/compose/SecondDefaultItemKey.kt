package com.valnezo.pnp.ui.myCreations.compose

// Default content type for the nested item list: every item gets null.
object SecondDefaultItemKey : (Any?) -> Any? {
    /**
     * The parameter is Any?, so one instance serves any item type.
     */
    override fun invoke(item: Any?): Any? = null
}
