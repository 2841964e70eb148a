/*
 * Exposes the purchase-banner binding's bind function as a function object through delegation.
 */
package com.valnezo.pnp.ui.store

import android.view.View

import com.valnezo.pnp.databinding.ViewPurchaseBannerBinding

object PurchaseBannerBinder : (@JvmSuppressWildcards View) -> ViewPurchaseBannerBinding by ViewPurchaseBannerBinding::bind
