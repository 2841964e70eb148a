/*
 * Shared mappers that turn a product into parameter maps for the purchase events.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.persistence.SelectEcomProduct

/**
 * value is the price in whole units, for example 250 cents gives 2.5, and it is null without a
 * price.
 */
internal fun SelectEcomProduct.getParams() = mapOf(
    "item_id" to id.value,
    "currency" to currencyCode,
    "item_name" to data_.title,
    "value" to priceCents?.let { it / 100.0 },
)

/**
 * fb_description repeats the product id, and fb_num_items is always 1 because each event covers
 * one product.
 */
internal fun SelectEcomProduct.getFacebookParams() = mapOf(
    "fb_content_id" to id.value,
    "fb_content" to data_.title,
    "fb_currency" to currencyCode,
    "fb_description" to id.value,
    "fb_num_items" to 1,
)
