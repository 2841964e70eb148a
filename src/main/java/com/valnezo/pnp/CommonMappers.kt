/*
 * Formats Money as a default-locale currency string, dividing cents by 100, so 1999 cents in the
 * given currency shows as 19.99.
 */
package com.valnezo.pnp

import java.text.NumberFormat
import java.util.Currency

import ugm.sdk.pnp.common.v1.Money

fun Money.formatPrice(): String {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance(currency_code)
    return format.format(cents / 100f)
}
