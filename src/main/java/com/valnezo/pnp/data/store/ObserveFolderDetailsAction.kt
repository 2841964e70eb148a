/*
 * Streams purchase and creation details for one store folder by watching its database row and
 * joining it with the app config. Each new value from either source yields a new
 * FolderDetailsAction. A missing row gives a null direct code, an empty code list and
 * isCreateAction false.
 */
package com.valnezo.pnp.data.store

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.data.configuration.ObserveConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ugm.sdk.pnp.catalog.v1.FolderDetails

class ObserveFolderDetailsAction(
    private val database: Database,
    private val observeConfig: ObserveConfig,
) {
    /**
     * isCreateAction holds only when the folder's action is CREATE and both free-video ids are
     * above zero; for example, scenario id 3 with form id 0 gives false.
     */
    operator fun invoke(id: StoreFolderId): Flow<FolderDetailsAction> {
        // combine emits nothing until both the query flow and the config flow have emitted at
        // least once.
        return database.storeFolderQueries
            .selectStoreFolder(id)
            .asFlow()
            .mapToOneOrNull()
            .map { storeFolder ->
                Triple(
                    first = storeFolder?.folderData?.purchase_info?.direct_code,
                    second = storeFolder?.folderData?.purchase_info?.all_codes ?: arrayListOf(),
                    third = storeFolder?.folderData?.action == FolderDetails.Action.CREATE
                )
            }
            .combine(observeConfig.invoke()) { folderInfo, configDto ->
                FolderDetailsAction(
                    isCreateAction = folderInfo.third &&
                            configDto.freeVideoScenarioId.value > 0 &&
                            configDto.freeVideoFormId.value > 0,
                    directBuyCode = folderInfo.first?.pnp_code?.let { PnpProductId(it) },
                    allBuyCodes = folderInfo.second.map { PnpProductId(it.pnp_code) },
                    freeVideoScenarioId = configDto.freeVideoScenarioId,
                    freeVideoFormId = configDto.freeVideoFormId,
                )
            }
    }
}
