/*
 * Carries a gift screen's string resource ids, optional card image and product items. It is
 * Serializable so it can travel in a dialog's arguments Bundle.
 */
package com.valnezo.pnp.ui.parent.perso.gifts

import androidx.annotation.StringRes
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.parent.premium.PremiumItem
import java.io.Serializable

/**
 * @param header - id of the header string resource
 */
data class GiftForFriendModel(
    @StringRes val header: Int,
    val cardImage: ImageUrl?,
    @StringRes val cardTitle: Int,
    @StringRes val popupTitle: Int,
    val listOfCodes: List<PremiumItem.ItemPremiumProduct>
) : Serializable {
    enum class GiftCode { VID, CLL }
}
