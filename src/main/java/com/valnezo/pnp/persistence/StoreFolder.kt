/*
 * Models a stored folder row whose folder and banner payloads may each be null, together with the
 * adapters its columns need.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.StoreFolderId
import ugm.sdk.pnp.catalog.v1.Banner
import ugm.sdk.pnp.catalog.v1.FolderDetails

data class StoreFolder(
  val id: StoreFolderId,
  val folderData: FolderDetails?,
  val bannerData: Banner?,
) {
  override fun toString(): String = """
  |StoreFolder [
  |  id: $id
  |  folderData: $folderData
  |  bannerData: $bannerData
  |]
  """.trimMargin()

  /**
   * Holds the converters: the id maps to a String column, while folder and banner data map to
   * byte-array columns.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<StoreFolderId, String>,
    val folderDataAdapter: ColumnAdapter<FolderDetails, ByteArray>,
    val bannerDataAdapter: ColumnAdapter<Banner, ByteArray>,
  )
}
