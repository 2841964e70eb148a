/*
 * Extension mappers turn protobuf Timestamp, UrlFragment and Money values into java.time values,
 * ImageUrl objects and localized price strings.
 */
package com.valnezo.pnp

import com.google.protobuf.Timestamp
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Currency
import ugm.sdk.pnp.common.v1.Money
import ugm.sdk.pnp.common.v1.UrlFragment

fun Timestamp.toInstant(): Instant {
    return Instant.ofEpochSecond(seconds, nanos.toLong())
}

fun Timestamp.toLocalDate(): LocalDate {
    // The date is read in UTC, not the device zone, so it can differ from the local calendar day.
    return toInstant().atZone(ZoneOffset.UTC).toLocalDate()
}

fun UrlFragment.getImageUrl(): ImageUrl = when (type) {
    UrlFragment.Type.CMS_ASSET -> ImageUrl.fromFragment(path)
    UrlFragment.Type.FULL_URL, UrlFragment.Type.IMAGE_COMPOSITION -> ImageUrl.fromFullPath(path)
    // These fragment types carry no image path, so mapping them throws IllegalStateException
    // through error().
    UrlFragment.Type.FIRST_NAMES, UrlFragment.Type.FLATTENING, UrlFragment.Type.PLAYER_TOKEN -> error("Wrong type $type for $path")
}

fun Money.formatPrice(): String {
    val currencyFormat = NumberFormat.getCurrencyInstance()
    currencyFormat.currency = Currency.getInstance(currency_code)
    // Divides by 100 as a Float: 1999 cents gives 19.99, formatted in the default locale's
    // currency style.
    return currencyFormat.format(cents/100f)
}
