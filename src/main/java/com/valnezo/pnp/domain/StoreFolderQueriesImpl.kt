/*
 * Maps SQL on the storeFolder table to typed calls. Each read builds a Query whose mapper decodes
 * cursor columns through storeFolderAdapter. Each write binds encoded values and then calls
 * notifyQueries, so queries held in the selectStoreFolder and selectAll listener lists are told to
 * re-run. Every by-id read uses the one SelectStoreFolderQuery class, so all of them register in
 * the same list.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.`internal`.copyOnWriteList
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.persistence.SelectAll
import com.valnezo.pnp.persistence.SelectFolderData
import com.valnezo.pnp.persistence.StoreFolder
import com.valnezo.pnp.persistence.StoreFolderQueries
import ugm.sdk.pnp.catalog.v1.Banner
import ugm.sdk.pnp.catalog.v1.FolderDetails

internal class StoreFolderQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), StoreFolderQueries {
  /**
   * Queries from the by-id reads register here, and both writes notify this list.
   */
  internal val selectStoreFolder: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * SELECT * columns are read by position: 0 is id, which must not be null, 1 is folderData and 2
   * is bannerData. A NULL blob gives the mapper a null argument rather than a decode call.
   */
  public override fun <T : Any> selectStoreFolder(id: StoreFolderId,
      mapper: (
    id: StoreFolderId,
    folderData: FolderDetails?,
    bannerData: Banner?,
  ) -> T): Query<T> = SelectStoreFolderQuery(id) { cursor ->
    mapper(
      database.storeFolderAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getBytes(1)?.let { database.storeFolderAdapter.folderDataAdapter.decode(it) },
      cursor.getBytes(2)?.let { database.storeFolderAdapter.bannerDataAdapter.decode(it) }
    )
  }

  public override fun selectStoreFolder(id: StoreFolderId): Query<StoreFolder> =
      selectStoreFolder(id) { id_, folderData, bannerData ->
    StoreFolder(
      id_,
      folderData,
      bannerData
    )
  }

  /**
   * Reads the folder details of one folder through the selectStoreFolder statement.
   */
  override fun selectFolderData(id: StoreFolderId): Query<SelectFolderData> =
      SelectStoreFolderQuery(id) { cursor ->
    SelectFolderData(cursor.getBytes(1)?.let { database.storeFolderAdapter.folderDataAdapter.decode(it) })
  }

  /**
   * Only folderData is selected, so column 0 here is that blob, and these queries register in the
   * selectAll list.
   */
  public override fun <T : Any> selectAll(mapper: (folderData: FolderDetails?) -> T): Query<T> =
      Query(776837440, selectAll, driver, "storeFolder.sq", "selectAll",
      "SELECT folderData FROM storeFolder") { cursor ->
    mapper(
      cursor.getBytes(0)?.let { database.storeFolderAdapter.folderDataAdapter.decode(it) }
    )
  }

  public override fun selectAll(): Query<SelectAll> = selectAll { folderData ->
    SelectAll(
      folderData
    )
  }

  public override fun insertStoreFolder(
    id: StoreFolderId,
    folderData: FolderDetails?,
    bannerData: Banner?,
  ) {
    // With OR REPLACE, a row that clashes with an existing one on a unique constraint replaces it
    // rather than failing the insert.
    driver.execute(888573809, """
        |INSERT OR REPLACE INTO storeFolder (id, folderData, bannerData)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
      bindString(1, database.storeFolderAdapter.idAdapter.encode(id))
      // A null value binds SQL NULL, which the reads decode back to null.
      bindBytes(2, folderData?.let { database.storeFolderAdapter.folderDataAdapter.encode(it) })
      bindBytes(3, bannerData?.let { database.storeFolderAdapter.bannerDataAdapter.encode(it) })
    }
    notifyQueries(888573809) { database.storeFolderQueries.selectStoreFolder + database.storeFolderQueries.selectAll }
  }

  public override fun deleteAllStoreFolders() {
    // Rows are kept and only both blob columns become NULL. A later by-id read still finds the row
    // and its id, and it passes nulls to the mapper.
    driver.execute(-1743263115, """
        |UPDATE storeFolder
        |SET
        |  folderData = NULL,
        |  bannerData = NULL
        """.trimMargin(), 0)
    notifyQueries(-1743263115) { database.storeFolderQueries.selectStoreFolder + database.storeFolderQueries.selectAll }
  }

  private inner class SelectStoreFolderQuery<out T : Any>(
    public val id: StoreFolderId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectStoreFolder, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-20241074, """
    |SELECT *
    |FROM storeFolder
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, database.storeFolderAdapter.idAdapter.encode(id))
    }

    public override fun toString(): String = "storeFolder.sq:selectStoreFolder"
  }
}
