/*
 * One selectable scenario: a string-resource title, an optional subtitle, and the form, scenario
 * and product identifiers it carries.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import androidx.annotation.StringRes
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
