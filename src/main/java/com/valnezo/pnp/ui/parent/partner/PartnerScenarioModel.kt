/*
 * Immutable value for one partner scenario option: string resource ids for its title and subtitle,
 * plus its form, scenario and product type.
 */
package com.valnezo.pnp.ui.parent.partner

import androidx.annotation.StringRes

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType

data class PartnerScenarioModel(
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    val formId: FormId,
    val scenarioId: ScenarioId,
    val productType: StoreProductType,
)
