/*
 * Folder action data: create flag, buy codes (direct one optional) and the free video's scenario
 * and form ids.
 */
package com.valnezo.pnp.data.store

import com.valnezo.pnp.FormId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId

data class FolderDetailsAction(
    val isCreateAction: Boolean,
    val directBuyCode: PnpProductId?,
    val allBuyCodes: List<PnpProductId>,
    val freeVideoScenarioId: ScenarioId,
    val freeVideoFormId: FormId,
)
