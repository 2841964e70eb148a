/*
 * Maps a premium product's code to the modal image URL from the given asset URLs, so several
 * subscription codes share one image.
 */
package com.valnezo.pnp.ui.premium.premium_page

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl

fun getImgProduct(urls: AssetUrls, product: PremiumItem.Product): ImageUrl =
    when (product.code.value) {
        "SUB03", "SUB11", "SUB12" -> urls.get("pass_modal_2")


        "VID01",
        -> urls.get("pass_modal_3")


        "PAS09" -> urls.get("pass_modal_1")

        "PAS13" -> urls.get("pass_modal_7")
        "PAS06" -> urls.get("pass_modal_4")
        "CLL01" -> urls.get("pass_modal_5")

        else -> urls.get("pass_modal_2")
    }

private val ViewBinding.context: Context
    get() = root.context
