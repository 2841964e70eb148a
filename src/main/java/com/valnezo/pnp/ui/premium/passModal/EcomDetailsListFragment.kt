package com.valnezo.pnp.ui.premium.passModal

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentEcomDetailsListBinding
import com.valnezo.pnp.persistence.EcomProduct
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ugm.sdk.pnp.catalog.v1.ProductDetails

const val OPEN_E_COMMERCE_FOR_RESULTS: String = "OPEN_E_COMMERCE_FOR_RESULTS"
class EcomDetailsListFragment : Fragment(R.layout.fragment_ecom_details_list) {
    private val viewModel: EcomDetailsListViewModel by sharedViewModel()

    private val binding by viewBinding(FragmentEcomDetailsListBinding::bind)

    // Sorts recommended products before the others
    private class RecommendedFirst : Comparator<EcomProduct> {
        override fun compare(a: EcomProduct, b: EcomProduct): Int {
            // The arguments are swapped because false sorts before true, so reversing puts
            // recommended products (true) first. Equal statuses compare as 0, so a stable sort
            // keeps their incoming order.
            return compareValuesBy(
                b,
                a,
                { it.status == ProductDetails.Status.RECOMMENDED }
            )
        }
    }

    private suspend fun collectProducts(assets: AssetUrls) {
        // collectLatest cancels an unfinished render when a newer list arrives. Lists without
        // prices are skipped and leave the last render on screen.
        viewModel.observeProducts().collectLatest { products ->
            if (products.havePrices()) {
                render(products.filterProductCodes(), assets)
            }
        }
    }

    private class PageChangeCallback : ViewPager2.OnPageChangeCallback()
    private class AdapterBuyClick(
        private val receiver: EcomDetailsListFragment
    ) : (PnpProductId, String) -> Unit by receiver::onBuyClick
}
