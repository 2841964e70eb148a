/*
 * Asks the catalog service for the caller's permissions through the authenticated executor and
 * returns them as a FeatureAccess, or a UserError on failure.
 */
package com.valnezo.pnp.network.ecommerce

import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.features.FetchEnabledFeatures
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.catalog.v1.CatalogServiceGrpc
import ugm.sdk.pnp.catalog.v1.FeatureAccess

class FetchEnabledFeaturesImpl(
    private val executor: AuthenticatedExecutor,
) : FetchEnabledFeatures {
    override suspend fun invoke(): Result<FeatureAccess, UserError> {
        // The response's featureAccess field is serialised back to bytes and decoded with
        // FeatureAccess.ADAPTER, which turns it into the FeatureAccess type returned here.
        return executor.execute(
            request = { CatalogServiceGrpc.newFutureStub(it).getPermissions(Empty.getDefaultInstance()) },
            mapper = { FeatureAccess.ADAPTER.decode(it.featureAccess.toByteArray()) },
            name = "getPermissions"
        )
    }

}
