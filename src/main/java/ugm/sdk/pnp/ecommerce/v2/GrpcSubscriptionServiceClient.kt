/*
 * Implements SubscriptionServiceClient over a GrpcClient. Each method maps to one
 * SubscriptionService path, with an adapter for its request and one for its response. Where a side
 * carries no message, ProtoAdapter.EMPTY fills that side and its type is Unit.
 */
package ugm.sdk.pnp.ecommerce.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

class GrpcSubscriptionServiceClient(
  private val client: GrpcClient,
) : SubscriptionServiceClient {
  /**
   * Takes no input: the request type is Unit and the reply is a ListUserPassesResponse.
   */
  override fun ListUserPasses(): GrpcCall<Unit, ListUserPassesResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.ecommerce.v2.SubscriptionService/ListUserPasses",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ListUserPassesResponse.ADAPTER
      ))

  /**
   * This call and the two after it reply with Unit, so success shows only as the call finishing
   * without an error.
   */
  override fun DisableAutoRenewal(): GrpcCall<DisableAutoRenewalRequest, Unit> =
      client.newCall(GrpcMethod(
        path = "/pnp.ecommerce.v2.SubscriptionService/DisableAutoRenewal",
        requestAdapter = DisableAutoRenewalRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
      ))

  override fun EnableAutoRenewal(): GrpcCall<EnableAutoRenewalRequest, Unit> =
      client.newCall(GrpcMethod(
        path = "/pnp.ecommerce.v2.SubscriptionService/EnableAutoRenewal",
        requestAdapter = EnableAutoRenewalRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
      ))

  override fun RefundUserPass(): GrpcCall<RefundUserPassRequest, Unit> =
      client.newCall(GrpcMethod(
        path = "/pnp.ecommerce.v2.SubscriptionService/RefundUserPass",
        requestAdapter = RefundUserPassRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
      ))
}
