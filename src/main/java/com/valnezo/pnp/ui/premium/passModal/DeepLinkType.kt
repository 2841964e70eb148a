/*
 * Enumerates five deep link kinds; the constants carry no fields or behavior.
 */
package com.valnezo.pnp.ui.premium.passModal

enum class DeepLinkType {
    PRESEASON,
    PREMIUM,
    CHRISTMAS_EVE,
    PREMIUM_VU,
    PREMIUM_DOWNLOAD,
}
