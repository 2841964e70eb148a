/*
 * Holds the data for one partner card, and tells DiffUtil how to compare two cards when a list of
 * them is updated.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.helpers.TextViewValue

data class PartnerModel(
    @DrawableRes val cardImage: Int?,
    val imageUrl: ImageUrl? = null,
    val stepTitle: TextViewValue,
    @StringRes val stepDescription: Int
)

class PartnerCallback : DiffUtil.ItemCallback<PartnerModel>() {
    /**
     * Identity rests on the description resource id alone, so two cards that share a description
     * count as the same item.
     */
    override fun areItemsTheSame(oldItem: PartnerModel, newItem: PartnerModel): Boolean =
        oldItem.stepDescription == newItem.stepDescription

    override fun areContentsTheSame(oldItem: PartnerModel, newItem: PartnerModel): Boolean =
        oldItem == newItem
}
