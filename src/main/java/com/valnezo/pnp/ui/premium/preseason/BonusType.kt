/*
 * Bonus kinds whose order-free values pick a bonus row's image.
 */
package com.valnezo.pnp.ui.premium.preseason

enum class BonusType {
    FIRST_NAME,
    NICE_LIST,
    EXTRA_SURPRISE
}
