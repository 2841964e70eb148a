/*
 * Describes one selectable partner scenario, and tells DiffUtil how to match the entries of an old
 * and a new list of them.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType

data class PartnerScenarioModel(
    @StringRes val title: Int,
    @StringRes val subTitle: Int?,
    val formId: FormId,
    val scenarioId: ScenarioId,
    val productType: StoreProductType
)

class PartnerScenarioOptionModalCallback : DiffUtil.ItemCallback<PartnerScenarioModel>() {
    /**
     * Rows are matched by scenarioId, and areContentsTheSame then compares all five fields through
     * data-class equality to decide whether a row is rebound.
     */
    override fun areItemsTheSame(oldItem: PartnerScenarioModel, newItem: PartnerScenarioModel): Boolean =
        oldItem.scenarioId == newItem.scenarioId

    override fun areContentsTheSame(oldItem: PartnerScenarioModel, newItem: PartnerScenarioModel): Boolean =
        oldItem == newItem
}
