/*
 * Stores a FolderDetails message as its encoded protobuf bytes and rebuilds the message from those
 * bytes when it is read.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import ugm.sdk.pnp.catalog.v1.FolderDetails

class FFolderDetailsPbAdapter: ColumnAdapter<FolderDetails, ByteArray> {
  override fun decode(databaseValue: ByteArray) = FolderDetails.ADAPTER.decode(databaseValue)

  override fun encode(value: FolderDetails) = value.encode()
}
