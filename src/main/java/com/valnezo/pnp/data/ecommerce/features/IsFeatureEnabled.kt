/*
 * Contract for testing a caller's predicate against the current FeatureAccess.
 */
package com.valnezo.pnp.data.ecommerce.features

import ugm.sdk.pnp.catalog.v1.FeatureAccess

interface IsFeatureEnabled {

    suspend operator fun invoke(f: (FeatureAccess) -> Boolean) : Boolean
}
