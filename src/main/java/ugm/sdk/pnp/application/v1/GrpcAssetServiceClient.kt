/*
 * Implements AssetServiceClient. Each ListAssets call asks the GrpcClient for a new call on the
 * service path, which encodes ListAssetsRequest and decodes ListAssetsResponse with their
 * adapters.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

public class GrpcAssetServiceClient(
  private val client: GrpcClient,
) : AssetServiceClient {
  override fun ListAssets(): GrpcCall<ListAssetsRequest, ListAssetsResponse> = client.newCall(
      GrpcMethod(
        path = "/pnp.application.v1.AssetService/ListAssets",
        requestAdapter = ListAssetsRequest.ADAPTER,
        responseAdapter = ListAssetsResponse.ADAPTER,
      )
  )
}
