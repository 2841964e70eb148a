/*
 * Names five deep link kinds as enum constants.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

enum class DeepLinkType{
    PRESEASON, PREMIUM, CHRISTMAS_EVE, PREMIUM_VU, PREMIUM_DOWNLOAD
}
