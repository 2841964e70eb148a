/*
 * Declares the asset service's one call, ListAssets, from request to response.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface AssetServiceClient : Service {
  public fun ListAssets(): GrpcCall<ListAssetsRequest, ListAssetsResponse>
}
