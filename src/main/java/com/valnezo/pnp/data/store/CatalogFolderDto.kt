/*
 * Catalog folder state: buy codes, create flag, SDK banner and items; directBuyCode may be null.
 */
package com.valnezo.pnp.data.store

import com.valnezo.pnp.PnpProductId
import ugm.sdk.pnp.catalog.v1.Banner

data class CatalogFolderDto(
    val directBuyCode: PnpProductId?,
    val allBuyCodes: List<PnpProductId>,
    val isCreateAction: Boolean,
    val banner: Banner,
    val items: List<StoreFolderItemDto>,
)
