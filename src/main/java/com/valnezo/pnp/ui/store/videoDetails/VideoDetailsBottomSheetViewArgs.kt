/*
 * Holds the values a caller passes to open the video details dialog. Theme and journey step
 * default to null.
 */
package com.valnezo.pnp.ui.store.videoDetails

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.store.itemList.StoreItem

data class VideoDetailsBottomSheetViewArgs(
    val scenarioId: ScenarioId,
    val folderId: String,
    val storeType: StoreProductType,
    val groupCardOnClick: StoreItem.OnClick?,
    val themeId: String? = null,
    val journeyStep: JourneyStepAction? = null,
)
