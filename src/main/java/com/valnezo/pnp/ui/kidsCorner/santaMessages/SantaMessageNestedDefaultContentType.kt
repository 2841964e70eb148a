package com.valnezo.pnp.ui.kidsCorner.santaMessages

// Default content type: no content type for any item
object SantaMessageNestedDefaultContentType : (Any?) -> Nothing? {
    /**
     * A single stateless object, so every list can share it.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
