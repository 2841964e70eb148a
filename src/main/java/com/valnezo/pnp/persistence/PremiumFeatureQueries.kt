/*
 * Declares a read of the premium-feature validity and data, an insert of new access data that may
 * be null, and a call that invalidates the stored feature.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import ugm.sdk.pnp.catalog.v1.FeatureAccess

public interface PremiumFeatureQueries : Transacter {
  /**
   * The mapper receives only isValid and data_, because the id is not selected.
   */
  public fun <T : Any> selectPremiumFeature(mapper: (isValid: Boolean, data_: FeatureAccess?) ->
      T): Query<T>

  public fun selectPremiumFeature(): Query<SelectPremiumFeature>

  public fun insertPremiumFeature(access: FeatureAccess?)

  public fun invalidatePremiumFeature()
}
