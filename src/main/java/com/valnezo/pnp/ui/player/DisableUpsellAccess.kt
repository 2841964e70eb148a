/*
 * Reads the disable_upsell flag from a FeatureAccess and returns it as a nullable Boolean.
 */
package com.valnezo.pnp.ui.player

import ugm.sdk.pnp.catalog.v1.FeatureAccess

internal object DisableUpsellAccess: (FeatureAccess) -> Boolean? {
    override fun invoke(access: FeatureAccess): Boolean? =
        access.disable_upsell
}
