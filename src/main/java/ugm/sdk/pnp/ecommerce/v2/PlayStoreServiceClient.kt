/*
 * Declares the three PlayStoreService calls, each returning a GrpcCall typed by that call's
 * request and response messages.
 */
package ugm.sdk.pnp.ecommerce.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface PlayStoreServiceClient : Service {
  fun Purchase(): GrpcCall<PurchaseRequest, PurchaseResponse>

  fun RestorePurchases(): GrpcCall<RestorePurchasesRequest, RestorePurchasesResponse>

  fun FindAccount(): GrpcCall<FindAccountRequest, FindAccountResponse>
}
