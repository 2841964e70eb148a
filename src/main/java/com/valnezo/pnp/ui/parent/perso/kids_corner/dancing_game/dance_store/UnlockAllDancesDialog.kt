/*
 * Shows the dance game's purchasable passes as buttons in a dialog and starts a purchase when one
 * is tapped. Once the view exists, a coroutine tied to the view lifecycle fetches the dance game's
 * up-sell codes and then collects the product stream. Each emission is filtered against those
 * codes and passed to setUptButtons, which builds one button per product. The injected billing
 * repository is used only from button clicks.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.databinding.DialogUnlockAllDancesBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import ugm.sdk.pnp.catalog.v1.ProductDetails

class UnlockAllDancesDialog : DialogFragment() {


    private val binding by binding(DialogUnlockAllDancesBinding::bind)

    private val billingRepository: BillingRepository by inject()

    /**
     * These pass codes never get a button, even when the up-sell codes include them.
     */
    private val excludedPasses = listOf("PAS06", "PAS07", "PAS08")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_unlock_all_dances, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then; the width comes from a
        // dimension resource and the height wraps the generated buttons.
        val dialogWidth = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val getUpSellCodes = getKoin().get<GetUpSellCodes>()

            // The codes are fetched once and reused for every product emission collected below.
            getUpSellCodes { it.dance_game }.also { codes ->
                getKoin().get<ObserveEcomProducts>().invoke().collect {
                    // For example, codes PAS05 and PAS06 leave only PAS05.
                    val filteredCodes = codes.filter { !excludedPasses.contains(it.value) }
                    // A product is kept only if its pnp code, wrapped as a PnpProductId, is among
                    // the remaining codes and its display context is personal.
                    val filteredProducts = it.filter { product ->
                        filteredCodes.contains(product.data.purchase_code?.pnp_code?.let { product_id ->
                            PnpProductId(
                                product_id
                            )
                        })
                                && product.type == ProductDetails.DisplayContext.PERSONAL
                    }
                    setUptButtons(filteredProducts)
                }
            }
        }
    }

    /**
     * Creates one styled button per product, labels it by formatting the product title into the
     * get-pass string, and adds it to buttonLayout at full width.
     */
    internal fun setUptButtons(products: List<EcomProduct>) {
        for (i in products.indices) {
            MaterialButton(
                ContextThemeWrapper(context, R.style.Widget_NorthPole_Button)
            ).also {
                // The list index becomes the view id, so ids run from 0 to the list size minus
                // one.
                it.id = i
                it.text = String.format(
                    getString(R.string.general_getpass_lbl),
                    products[i].data.title
                )
                it.setOnClickListener {
                    val activity = requireActivity()
                    // The code is read again at click time, so a product without a pnp code makes
                    // its button do nothing.
                    val productId = products[i].data.purchase_code?.pnp_code
                    if (productId != null) {
                        billingRepository.buy(activity, PnpProductId(productId))
                    }
                }
                binding.buttonLayout.addView(
                    it,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

}
