/*
 * Implements PlayStoreServiceClient on top of a GrpcClient. Each method asks the client for a
 * GrpcCall bound to one PlayStoreService path, with the adapters that encode the request and
 * decode the response. Nothing is sent until the caller executes the returned call.
 */
package ugm.sdk.pnp.ecommerce.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcPlayStoreServiceClient(
  private val client: GrpcClient,
) : PlayStoreServiceClient {
  override fun Purchase(): GrpcCall<PurchaseRequest, PurchaseResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.ecommerce.v2.PlayStoreService/Purchase",
        requestAdapter = PurchaseRequest.ADAPTER,
        responseAdapter = PurchaseResponse.ADAPTER
      ))

  override fun RestorePurchases(): GrpcCall<RestorePurchasesRequest, RestorePurchasesResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.ecommerce.v2.PlayStoreService/RestorePurchases",
        requestAdapter = RestorePurchasesRequest.ADAPTER,
        responseAdapter = RestorePurchasesResponse.ADAPTER
      ))

  /**
   * Responses are decoded through FindAccountResponse.ADAPTER, which yields the refresh token.
   */
  override fun FindAccount(): GrpcCall<FindAccountRequest, FindAccountResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.ecommerce.v2.PlayStoreService/FindAccount",
        requestAdapter = FindAccountRequest.ADAPTER,
        responseAdapter = FindAccountResponse.ADAPTER
      ))
}
