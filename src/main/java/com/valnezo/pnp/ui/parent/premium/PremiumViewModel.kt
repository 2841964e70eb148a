/*
 * Exposes a flow of e-commerce product lists by invoking the injected ObserveEcomProducts; the
 * view model itself holds no state.
 */
package com.valnezo.pnp.ui.parent.premium

import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.persistence.EcomProduct
import kotlinx.coroutines.flow.Flow

class PremiumViewModel(
    private val observeEcomProducts: ObserveEcomProducts,
) : ViewModel() {

    fun observeProducts(): Flow<List<EcomProduct>> {
        return observeEcomProducts()
    }

}
