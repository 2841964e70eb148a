/*
 * Holds one gift card: its header, optional image, titles and products. It is Serializable so it
 * can be put into the dialog's argument bundle.
 */
package com.valnezo.pnp.ui.gifts

import androidx.annotation.StringRes
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import java.io.Serializable

data class GiftForFriendModel(
    @StringRes val header: Int,
    val cardImage: ImageUrl?,
    @StringRes val cardTitle: Int,
    @StringRes val popupTitle: Int,
    val listOfCodes: List<PremiumItem.ItemPremiumProduct>
) : Serializable {
    /**
     * Lists the same two codes the fragment matches in product ids.
     */
    enum class GiftCode {
        VID,
        CLL
    }
}
