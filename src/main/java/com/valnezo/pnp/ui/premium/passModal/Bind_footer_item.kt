/*
 * Shows a Footer item's text in the footer row's legal terms view.
 */
package com.valnezo.pnp.ui.premium.passModal

import com.valnezo.pnp.databinding.ItemEcomFooterBinding

fun ItemEcomFooterBinding.bindFooterItem(item: EcomDetailsAdapter.Item.Footer) {
    legalTermsText.text = item.text
}
