/*
 * Lists the kinds of premium store screen that a deep link or navigation flags can select.
 */
package com.valnezo.pnp.ui.parent.premium

enum class DeepLinkType {
    PRESEASON, PREMIUM, CHRISTMAS_EVE, PREMIUM_VU, PREMIUM_DOWNLOAD, TOKEN_TO_MAGIC
}
