/*
 * Actions for a scenario option modal: picking one PartnerScenarioModel, or dismissing.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

data class PartnerScenarioOptionModalCallbacks(
    val onItemClicked: (PartnerScenarioModel) -> Unit,
    val onDismiss: () -> Unit
)
