/*
 * Names six store widget kinds as plain constants with no data.
 */
package com.valnezo.pnp.ui.store.compose.cardsList

enum class StoreWidgetType {
    MAGIC_PASS,
    BLACK_FRIDAY,
    XMAS_EVE,
    AFTER_XMAS_NEW_YEAR,
    GIFT_TAG,
    GENERIC
}
