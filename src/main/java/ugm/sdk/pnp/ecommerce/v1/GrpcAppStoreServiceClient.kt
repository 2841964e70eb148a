/*
 * Implements the app store service client by building a gRPC call to the promotional-offer
 * signature method, pairing its path with the request and response adapters that serialize each
 * side.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcAppStoreServiceClient(
  private val client: GrpcClient,
) : AppStoreServiceClient {
  override fun GeneratePromotionalOfferSignature():
      GrpcCall<PromotionalOfferSignatureRequest, PromotionalOfferSignature> =
      client.newCall(GrpcMethod(
        path = "/pnp.ecommerce.v1.AppStoreService/GeneratePromotionalOfferSignature",
        requestAdapter = PromotionalOfferSignatureRequest.ADAPTER,
        responseAdapter = PromotionalOfferSignature.ADAPTER
      ))
}
