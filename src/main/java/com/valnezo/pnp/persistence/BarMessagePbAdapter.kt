/*
 * Converts a catalog BarMessage to and from the bytes kept in its column.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import ugm.sdk.pnp.catalog.v1.BarMessage

/**
 * Stored as encoded protobuf bytes.
 */
class BarMessagePbAdapter : ColumnAdapter<BarMessage, ByteArray> {
  /**
   * Parses the bytes with the message's generated protobuf ADAPTER.
   */
  override fun decode(databaseValue: ByteArray) = BarMessage.ADAPTER.decode(databaseValue)

  override fun encode(value: BarMessage) = value.encode()
}
