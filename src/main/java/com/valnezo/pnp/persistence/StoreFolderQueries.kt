/*
 * Declares the store-folder queries; inheriting Transacter lets callers wrap inserts and deletes
 * in one transaction.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.StoreFolderId
import ugm.sdk.pnp.catalog.v1.Banner
import ugm.sdk.pnp.catalog.v1.FolderDetails

interface StoreFolderQueries : Transacter {
  /**
   * This overload lets the caller build any type from the three columns, and the overload below
   * yields StoreFolder.
   */
  fun <T : Any> selectStoreFolder(id: StoreFolderId, mapper: (
    id: StoreFolderId,
    folderData: FolderDetails?,
    bannerData: Banner?
  ) -> T): Query<T>

  fun selectStoreFolder(id: StoreFolderId): Query<StoreFolder>

  fun selectFolderData(id: StoreFolderId): Query<SelectFolderData>

  fun insertStoreFolder(
    id: StoreFolderId,
    folderData: FolderDetails?,
    bannerData: Banner?,
  )

  /**
   * Takes no filter.
   */
  fun deleteAllStoreFolders()

  fun selectAll(): Query<SelectAll>

  /**
   * The mapper receives only folderData, which may be null.
   */
  fun <T : Any> selectAll(mapper: (folderData: FolderDetails?) -> T): Query<T>
}
