/*
 * Declares the four subscription service calls, each returning a GrpcCall typed by request and
 * response, with Unit where one side carries nothing.
 */
package ugm.sdk.pnp.ecommerce.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface SubscriptionServiceClient : Service {
  public fun ListUserPasses(): GrpcCall<Unit, ListUserPassesResponse>

  public fun RefundUserPass(): GrpcCall<RefundUserPassRequest, Unit>

  public fun DisableAutoRenewal(): GrpcCall<DisableAutoRenewalRequest, Unit>

  public fun EnableAutoRenewal(): GrpcCall<EnableAutoRenewalRequest, Unit>
}
