package com.valnezo.pnp.ui.premium.premiumPage

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl

// Picks the modal image asset for a product code
private fun getImgProduct(urls: AssetUrls, product: PremiumItem.Product): ImageUrl? {
    // Unlisted codes fall to the else branch and share pass_modal_2 with the subscription codes.
    // The nullable result must be handled by callers.
    return when(product.code.value) {
    PASS_DOWNLOAD_HD_VIDEO -> urls.get("pass_modal_1")
    // SUB_MAGIC and its two token upgrades use the same image as the default.
    SUB_MAGIC,SUB_MAGIC_TOKEN_VIDEO_UPGRADE,SUB_MAGIC_TOKEN_CALL_UPGRADE ->  urls.get("pass_modal_2")
    PASS_ULTIMATE_MAGIC ->  urls.get("pass_modal_4")
    PASS_PREMIUM_SANTA_VIDEO ->  urls.get("pass_modal_3")
    PASS_CHRISTMAS_EVE ->  urls.get("pass_modal_7")
    PASS_SANTA_CALL -> urls.get("pass_modal_5")
            else ->  urls.get("pass_modal_2")
    }
}

/**
 * Reads the context from the binding's root view, so none is passed separately.
 */
private fun getContext(binding: ViewBinding): Context {
    return binding.root.context
}
