/*
 * Gives the premium deep link screen the stream of e-commerce products, passing the
 * ObserveEcomProducts flow through unchanged.
 */
package com.valnezo.pnp.ui.parent.premium

import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.persistence.EcomProduct
import kotlinx.coroutines.flow.Flow

class PremiumDeeplinkViewModel(
    private val observeEcomProducts: ObserveEcomProducts
) : ViewModel() {

    fun observeProducts(): Flow<List<EcomProduct>> = observeEcomProducts()
}
