package com.valnezo.pnp.ui.faq.compose

/**
 * A lambda that returns null for any input
 */
object NullResultLambda : (Any?) -> Nothing? {
    /**
     * The Nothing? return type lets this fit any nullable-result function type.
     */
    override fun invoke(u: Any?): Nothing? = null
}
