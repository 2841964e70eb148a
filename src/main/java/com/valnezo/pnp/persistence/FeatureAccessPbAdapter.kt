/*
 * Converts a FeatureAccess message to encoded protobuf bytes for storage and decodes those bytes
 * back into the message when it is read.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import ugm.sdk.pnp.catalog.v1.FeatureAccess

class FeatureAccessPbAdapter: ColumnAdapter<FeatureAccess, ByteArray> {
  override fun decode(databaseValue: ByteArray) = FeatureAccess.ADAPTER.decode(databaseValue)

  override fun encode(value: FeatureAccess) = value.encode()

}
