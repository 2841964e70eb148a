/*
 * Chooses which row layout the premium adapter inflates and binds for a Product.
 */
package com.valnezo.pnp.ui.parent.premium

enum class PremiumItemType {
    MULTI_PASS,
    SINGLE_PASS,
    MORE_PASS
}
