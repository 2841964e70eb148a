/*
 * Checks once whether the stored video folder holds a card that matches both the form id and the
 * scenario id and whose button opens product details.
 */
package com.valnezo.pnp

import ugm.sdk.pnp.catalog.v1.Card

class ObserveIsGiftTagAvailable(
    private val database: Database,
) {
    // Videos are looked up in the store folder with id = "video".
    operator fun invoke(formId: FormId, scenarioId: ScenarioId): Boolean {
        val storeFolder = database.storeFolderQueries.selectStoreFolder(StoreFolderId("video"))
            .executeAsOneOrNull()
        // A missing folder, missing folder data or missing groups all fall through to the elvis
        // operator and give false.
        return storeFolder?.folderData
            ?.groups
            ?.any { group ->
                group.cards.any { card ->
                    card.video?.form_id == formId.value &&
                        card.video?.scenario_id == scenarioId.value &&
                        card.button_action == Card.Action.PRODUCT_DETAILS
                }
            } ?: false
    }
}
