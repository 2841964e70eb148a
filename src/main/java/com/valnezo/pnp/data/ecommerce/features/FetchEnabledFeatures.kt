/*
 * Contract for a suspending call that yields FeatureAccess on success or UserError on failure.
 */
package com.valnezo.pnp.data.ecommerce.features

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.catalog.v1.FeatureAccess

interface FetchEnabledFeatures {

    suspend operator fun invoke(): Result<FeatureAccess, UserError>
}
