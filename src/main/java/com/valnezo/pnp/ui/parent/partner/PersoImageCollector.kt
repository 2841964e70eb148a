/*
 * Scans store items for the one whose id matches the fragment's scenario id, then copies that
 * item's title and preview onto the fragment.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.ui.parent.store.item_list.StoreItem
import kotlinx.coroutines.flow.FlowCollector

private class PersoImageCollector(private val fragment: PartnerLandingPageFragment) :
    FlowCollector<List<StoreItem>> {
    override suspend fun emit(value: List<StoreItem>) {
        // The loop never stops early, so if several items match, the last one wins; an empty list
        // leaves the fragment unchanged.
        value
            .forEach {
                // scenarioId must be set before a non-empty list arrives; calls take their title
                // from name, while videos take it from title.
                if (it is StoreItem.Call && it.id.value == fragment.scenarioId!!.value) {
                    fragment.title = it.name
                    fragment.persoImage = it.preview
                } else if (it is StoreItem.Video && it.id.value == fragment.scenarioId!!.value) {
                    fragment.title = it.title
                    fragment.persoImage = it.preview
                }
            }
    }
}
