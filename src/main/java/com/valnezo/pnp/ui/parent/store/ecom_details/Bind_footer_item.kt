/*
 * Sets the footer row's legal terms text from the item.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import com.valnezo.pnp.databinding.ItemEcomFooterBinding

fun ItemEcomFooterBinding.bindFooterItem(item: EcomDetailsAdapter.Item.Footer) {
    legalTermsText.text = item.text
}
