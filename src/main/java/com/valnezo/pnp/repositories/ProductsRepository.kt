/*
 * Holds the current list of e-commerce products in a StateFlow that observers can collect and
 * callers can read directly. A forced refresh calls ListEcomProducts, maps its entries into
 * EcomProduct, and publishes the result to the flow. getOrFetchProducts fetches only when the held
 * list is empty, and update replaces the list from outside.
 */
package com.valnezo.pnp.repositories

import com.natpryce.valueOrNull
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.formatPrice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductsRepository(
    private val listEcomProducts: ListEcomProducts,
) {

    private val _products = MutableStateFlow<List<EcomProduct>>(emptyList())
    val products: StateFlow<List<EcomProduct>> = _products.asStateFlow()

    val currentProducts: List<EcomProduct> get() = _products.value

    fun update(products: List<EcomProduct>) {
        _products.value = products
    }

    suspend fun getProducts(forceRefresh: Boolean = false): List<EcomProduct> {
        if (!forceRefresh) {
            // Without forceRefresh the held list is returned as is, and it stays empty until a
            // fetch or update stores one.
            return _products.value.also { products -> _products.value = products }
        }

        // A failed call gives an empty list, and entries missing either purchase code are dropped.
        val products = listEcomProducts().valueOrNull()?.mapNotNull {
            EcomProduct(
                id = PnpProductId(it.purchase_code?.pnp_code ?: return@mapNotNull null),
                externalCode = ExternalSkuId(it.purchase_code?.external_code ?: return@mapNotNull null),
                discountPercentage = if (it.retail_price != null && it.display_price != null) {
                    // The ratio is truncated before subtracting: display 1499, retail 2000 gives
                    // 74.95, which becomes 74, so the discount is 26.
                    100 - ((it.display_price!!.cents.toDouble() / it.retail_price!!.cents) * 100).toInt()
                } else null,
                data = it,
                type = it.display_context,
                status = it.status,
                priceBeforeDiscount = it.retail_price?.formatPrice(),
                priceCents = it.display_price?.cents,
                currencyCode = it.display_price?.currency_code,
                priceLocalized = it.display_price?.formatPrice(),
                promoCode = it.promo_code,
                // The catalog's list holds no product type or trial period; every listed product is valid.
                productType = null,
                isValid = true,
                freeTrialPeriod = null,
            )
        } ?: emptyList()

        _products.value = products
        return products
    }

    suspend fun getOrFetchProducts(): List<EcomProduct> {
        val existing = _products.value
        // An empty list counts as not loaded, so an empty fetch result causes a new fetch on every
        // call.
        if (existing.isNotEmpty()) return existing
        return getProducts(forceRefresh = true)
    }
}
