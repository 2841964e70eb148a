package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import ugm.sdk.pnp.catalog.v1.Banner

/**
 * Stored as encoded protobuf bytes, like the folder details beside it.
 */
class BannerPbAdapter : ColumnAdapter<Banner, ByteArray> {
  override fun decode(databaseValue: ByteArray) = Banner.ADAPTER.decode(databaseValue)

  override fun encode(value: Banner) = value.encode()
}
