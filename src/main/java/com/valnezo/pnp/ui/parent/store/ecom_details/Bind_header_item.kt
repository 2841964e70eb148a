/*
 * Fills a product header row with its title, prices, recommended badge and buy button.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import androidx.core.view.isVisible
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.databinding.ItemEcomHeaderBinding

fun ItemEcomHeaderBinding.bindHeaderItem(
    item: EcomDetailsAdapter.Item.Header,
    onBuyClicked: (PnpProductId) -> Unit
) {
    // Clicking buy passes this header's product id to the caller's callback.
    buyNow.setOnClickListener { onBuyClicked(item.id) }
    priceBeforeDiscount.text = item.priceBeforeDiscount
    title.text = item.title
    recommended.isVisible = item.showRecommended
    price.text = item.price
    buyNow.text = item.actionText
}
