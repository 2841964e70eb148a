/*
 * Declares the gRPC client call that turns a request into a promotional offer signature.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface AppStoreServiceClient : Service {
  fun GeneratePromotionalOfferSignature(): GrpcCall<PromotionalOfferSignatureRequest, PromotionalOfferSignature>
}
