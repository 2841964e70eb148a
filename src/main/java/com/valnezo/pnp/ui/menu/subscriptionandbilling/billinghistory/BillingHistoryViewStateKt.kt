/*
 * Maps billing DTOs to display items. The instant is formatted as month/day/two-digit year in the
 * device's default time zone, and the order id is unwrapped to its string value.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory

import com.valnezo.pnp.data.ecommerce.BillingHistoryDto
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun BillingHistoryDto.toBillingHistoryItem() = BillingHistoryItem(
    title,
    price,
    date.formatDate(),
    orderId.value
)


private fun Instant.formatDate(): String = this
    .atZone(ZoneId.systemDefault())
    .format(DateTimeFormatter.ofPattern("MM/dd/yy"))
