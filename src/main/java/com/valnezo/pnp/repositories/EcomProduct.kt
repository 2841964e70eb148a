/*
 * Holds one catalog product as an immutable value: its ids, display context, status, full
 * ProductDetails payload, validity flag, and nullable pricing and promotion fields.
 */
package com.valnezo.pnp.repositories

import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * As a data class, equality and hashCode compare every constructor field, including the whole
 * ProductDetails payload.
 */
data class EcomProduct(
    val id: PnpProductId,
    val productType: String?,
    val type: ProductDetails.DisplayContext,
    val status: ProductDetails.Status,
    val externalCode: ExternalSkuId,
    val data: ProductDetails,
    val isValid: Boolean,
    val freeTrialPeriod: String?,
    val priceBeforeDiscount: String?,
    val priceCents: Int?,
    val discountPercentage: Int?,
    val currencyCode: String?,
    val priceLocalized: String?,
    val promoCode: String?
)
