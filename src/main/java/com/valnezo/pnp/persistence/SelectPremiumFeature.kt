/*
 * Pairs a non-null isValid flag with a nullable FeatureAccess, so isValid is present even when
 * data_ is null.
 */
package com.valnezo.pnp.persistence

import ugm.sdk.pnp.catalog.v1.FeatureAccess

data class SelectPremiumFeature(
    val isValid: Boolean,
    val data_: FeatureAccess?,
) {
    override fun toString(): String = """
  |SelectPremiumFeature [
  |  isValid: $isValid
  |  data_: $data_
  |]
  """.trimMargin()
}
