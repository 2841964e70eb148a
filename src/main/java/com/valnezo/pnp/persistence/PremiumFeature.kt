/*
 * Holds a stored premium-feature row: an id, a validity flag, and FeatureAccess data that may be
 * null.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import ugm.sdk.pnp.catalog.v1.FeatureAccess

public data class PremiumFeature(
  public val id: Long,
  public val isValid: Boolean,
  public val data_: FeatureAccess?
) {
  public override fun toString(): String = """
  |PremiumFeature [
  |  id: $id
  |  isValid: $isValid
  |  data_: $data_
  |]
  """.trimMargin()

  /**
   * Supplies the adapter that turns FeatureAccess into bytes for storage and back again.
   */
  public class Adapter(
    public val data_Adapter: ColumnAdapter<FeatureAccess, ByteArray>
  )
}
