/*
 * Collects a map of serializable values and copies two of its entries onto the landing page
 * fragment as its form id and scenario id.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

private class MumablueIdsCollector(private val fragment: PartnerLandingPageFragment) :
    FlowCollector<Map<String, Serializable>> {
    override suspend fun emit(value: Map<String, Serializable>) {
        // Both keys must be present with these exact types, or the cast fails.
        fragment.mumaBlueFormId = value["mumablueFormId"] as FormId
        fragment.mumaBlueScenarioId = value["mumableScenarioId"] as ScenarioId
    }
}
