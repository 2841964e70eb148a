/*
 * Extension helpers that display Money values as currency text and convert Instants between
 * representations.
 */
package com.valnezo.pnp.network

import java.text.NumberFormat
import java.time.Instant
import java.util.Currency
import ugm.sdk.pnp.common.v1.Money

fun Money.formatPrice(): String {
    val currencyFormatter = NumberFormat.getCurrencyInstance()
    // Currency.getInstance throws IllegalArgumentException when currency_code is not a known ISO
    // 4217 code.
    currencyFormatter.currency = Currency.getInstance(currency_code)
    // Double division of cents: 1999 formats as 19.99, laid out for the default locale.
    return currencyFormatter.format(cents.toDouble() / 100)
}

/**
 * Rebuilds the Instant from its epoch seconds and nanosecond part, so sub-second precision is
 * kept.
 */
fun java.time.Instant.toJavaInstant(): Instant {
    return Instant.ofEpochSecond(epochSecond, nano.toLong())
}
/**
 * Same seconds and nanos, carried into a Kotlin Instant.
 */
fun java.time.Instant.toKotlinInstant(): kotlin.time.Instant {
    return kotlin.time.Instant.fromEpochSeconds(epochSecond, nano)
}
