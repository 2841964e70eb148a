/*
 * Implements the landing page client on Wire's GrpcClient. Each GetPage call creates a new call
 * bound to the service method path, using the request and response adapters for encoding.
 */
package ugm.sdk.pnp.page.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcLandingPageServiceClient(
  private val client: GrpcClient,
) : LandingPageServiceClient {
  /**
   * The returned call has not been sent yet; the caller must execute it to make the request.
   */
  override fun GetPage(): GrpcCall<LandingPageRequest, LandingPageResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.page.v1.LandingPageService/GetPage",
        requestAdapter = LandingPageRequest.ADAPTER,
        responseAdapter = LandingPageResponse.ADAPTER
      ))
}
