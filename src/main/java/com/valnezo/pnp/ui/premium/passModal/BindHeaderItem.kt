/*
 * Binds the offer header: title, prices, recommended badge and buy button, whose click reports the
 * product id and the button label.
 */
package com.valnezo.pnp.ui.premium.passModal

import androidx.core.view.isVisible
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.databinding.ItemEcomHeaderBinding

fun ItemEcomHeaderBinding.bindHeaderItem(
    item: EcomDetailsAdapter.Item.Header,
    onBuyClicked: (pnpProductId: PnpProductId, paymentName: String) -> Unit
) {
    // The label is resolved at click time from the same actionText resource that is set on buyNow
    // below.
    buyNow.setOnClickListener { onBuyClicked(item.id, root.context.getString(item.actionText)) }
    priceBeforeDiscount.text = item.priceBeforeDiscount
    title.text = item.title
    recommended.isVisible = item.showRecommended
    price.text = item.price
    buyNow.setText(item.actionText)
}
