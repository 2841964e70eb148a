/*
 * Describes the landing page gRPC service through its GetPage call factory.
 */
package ugm.sdk.pnp.page.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface LandingPageServiceClient : Service {
  public fun GetPage(): GrpcCall<LandingPageRequest, LandingPageResponse>
}
