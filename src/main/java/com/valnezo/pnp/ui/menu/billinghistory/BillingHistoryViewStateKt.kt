/*
 * Maps a billing DTO to its display item, unwrapping the order id's value and formatting the
 * instant as a short date.
 */
@file:JvmName("BillingHistoryViewStateKt")

package com.valnezo.pnp.ui.menu.billinghistory

import com.valnezo.pnp.data.ecommerce.BillingHistoryDto
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun BillingHistoryDto.toBillingHistoryItem(): BillingHistoryItem {
    return BillingHistoryItem(
        title = title,
        price = price,
        date = date.formatDate(),
        orderId = orderId.value
    )
}

private fun Instant.formatDate(): String {
    // The device's default zone decides the calendar day, so the same instant can show different
    // days in different zones.
    val zone = ZoneId.systemDefault()
    val realDate = ZonedDateTime.ofInstant(this, zone)
    // Two digits each for month, day and year, in that order.
    val formatter = DateTimeFormatter.ofPattern("MM/dd/yy")
    return realDate.format(formatter)
}
