/*
 * Starts one e-commerce product refresh when the ViewModel is created and exposes the observed
 * products through observeProducts, which returns the flow at once without waiting for the
 * refresh.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.persistence.EcomProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class EcomDetailsListViewModel(
    private val observeEcomProducts: ObserveEcomProducts,
    private val refreshEcomProducts: RefreshEcomProducts
) : ViewModel() {

    init {
        // Runs in viewModelScope, so clearing the ViewModel cancels an unfinished refresh.
        viewModelScope.launch {
            refreshEcomProducts()
        }
    }

    fun observeProducts(): Flow<List<EcomProduct>> = observeEcomProducts()
}
