/*
 * Formats a Money value as a price string in the default locale's currency style.
 */
@file:JvmName("Network_helpersKt")

package com.valnezo.pnp.network

import java.text.NumberFormat
import java.util.Currency
import ugm.sdk.pnp.common.v1.MoneyProto

fun MoneyProto.Money.formatPrice(): String {
    val formatter = NumberFormat.getCurrencyInstance()
    formatter.currency = Currency.getInstance(currencyCode)
    // Dividing by 100.0f turns cents into whole units, so 1999 cents is formatted as 19.99.
    return formatter.format(cents / 100.0f)
}
